// Stand-in for the plotting and tool classes that fit2par imports and no registry serves: written from fit2par's calls.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** Finds resources such as images: on the class path first, then under the search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** A path in the applet's class path; the class path is searched first anyway. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The image at the path, or null if it is nowhere. */
  public static ImageIcon getIcon(String path) {
    URL url = ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      try {
        String base = searchPaths.get(i);
        URL found = base.contains(":/") ? new URL(new URL(base.endsWith("/") ? base : base + "/"), path.replaceFirst("^/", ""))
            : new File(base.isEmpty() ? "." : base, path).toURI().toURL();
        if (!found.getProtocol().equals("file") || new File(found.toURI()).isFile()) url = found;
      } catch (Exception notThere) {
        // the next search path is tried
      }
    }
    return url == null ? null : new ImageIcon(url);
  }
}

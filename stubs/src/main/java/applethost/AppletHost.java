// Stand-in for a browser page that starts an applet: this JDK has no applet viewer.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Plays a page's part for an applet: java applethost.AppletHost CLASS [name=value ...]. The applet
 * gets a frame, the parameters and the working directory as its code base; init() and start() run,
 * and stop() then destroy() when the frame closes.
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
    }
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    URL codeBase = new File(".").getCanonicalFile().toURI().toURL();
    JFrame frame = new JFrame(args[0]);
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codeBase; }

      public URL getCodeBase() { return codeBase; }

      public String getParameter(String name) { return parameters.get(name); }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int width, int height) { frame.setSize(width, height); }
    });
    SwingUtilities.invokeAndWait(() -> {
      frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      frame.add(applet);
      frame.setSize(Integer.parseInt(parameters.getOrDefault("width", "520")), Integer.parseInt(parameters.getOrDefault("height", "480")));
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent event) {
          applet.stop();
          applet.destroy();
          frame.dispose();
          System.exit(0);
        }
      });
    });
    applet.init();
    applet.start();
    SwingUtilities.invokeLater(() -> frame.setVisible(true));
  }
}

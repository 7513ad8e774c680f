// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window of a view. While setKeepHidden(true) holds, a window asked to show waits; it shows at
 * setKeepHidden(false), unless it is the view's own window or its content has been taken elsewhere.
 */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow>();

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (ControlWindow window : waiting) window.show();
    waiting.clear();
  }

  protected abstract Window getWindow();

  protected void setVisible(boolean visible) {
    if (!visible) getWindow().setVisible(false);
    else if (keepHidden) waiting.add(this);
    else show();
  }

  private void show() {
    if (!isViewWindow() && SwingUtilities.getWindowAncestor(getComponent()) == getWindow()) getWindow().setVisible(true);
  }
}

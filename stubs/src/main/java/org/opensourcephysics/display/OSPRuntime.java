// Stand-in for the plotting and tool classes that fit2par imports and no registry serves: written from fit2par's calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Program-wide settings: the look and feel, and launcher mode. */
public class OSPRuntime {
  // The load flags are kept as given: this stand-in has none of the optional tools to load.
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;
  private static boolean launcherMode;

  /**
   * Selects an installed look and feel by its name, such as Nimbus, or by its class name;
   * decorate chooses whether it draws the window frames. An unknown name changes nothing.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (!info.getName().equalsIgnoreCase(name) && !info.getClassName().equals(name)) continue;
      try {
        UIManager.setLookAndFeel(info.getClassName());
      } catch (ReflectiveOperationException | javax.swing.UnsupportedLookAndFeelException exception) {
        System.err.println("Look and feel " + name + " could not be set: " + exception);
        return;
      }
      JFrame.setDefaultLookAndFeelDecorated(decorate);
      JDialog.setDefaultLookAndFeelDecorated(decorate);
      return;
    }
    System.err.println("No installed look and feel named " + name);
  }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  public static boolean isLauncherMode() { return launcherMode; }
}

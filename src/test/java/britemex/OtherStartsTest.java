/*
 * Checks fit2par's other ways of starting: as an applet hosted by AppletHost with a locale
 * parameter, as an embedded pane, with a look-and-feel option, and the lookup of description pages
 * by locale. Tests open frames and change JVM-wide Swing settings, so close disposes all frames
 * and the look-and-feel test restores the previous settings.
 */
package britemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import applethost.AppletHost;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The applet page, the embedded pane, the command-line options and the description pages. */
class OtherStartsTest {
  @AfterEach
  void close() {
    // Hidden frames are disposed too, so the next test's title searches find only its own frames.
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  @Test
  void appletShowsThePlotInsideItselfAndStopFreesTheModel() throws Exception {
    AppletHost.main(new String[] {"britemex.fit2parApplet", "locale=es"});
    fit2parApplet applet = null;
    for (Frame frame : Frame.getFrames()) {
      // AppletHost titles its frame with the class name and adds the applet as the only child of
      // the content pane.
      if (frame.getTitle().equals("britemex.fit2parApplet")) applet = (fit2parApplet) ((JFrame) frame).getContentPane().getComponent(0);
    }
    fit2par model = (fit2par) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.plottingPanel, applet));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.runButton, applet));
    // The main window stays hidden because the plot is inside the applet instead.
    for (Frame frame : Frame.getFrames()) assertFalse(frame.isShowing() && frame.getTitle().startsWith("Fitting"));
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    applet._model._play();
    applet.stop();
    assertFalse(model._simulation.isPlaying());
    // stop must both pause the simulation and free the model's arrays.
    assertNull(model.t);
    assertNull(model.histY);
  }

  @Test
  void modelPaneHoldsThePlotAndIsNotShownAsAWindow() {
    JComponent pane = fit2par.getModelPane(null, null);
    Component plot = pane;
    // Follows first children down until it reaches a PlottingPanel2D or a component with no
    // children.
    while (!(plot instanceof PlottingPanel2D) && plot instanceof JComponent && ((JComponent) plot).getComponentCount() > 0) {
      plot = ((JComponent) plot).getComponent(0);
    }
    assertTrue(plot instanceof PlottingPanel2D);
    assertFalse(pane.isShowing());
  }

  @Test
  void lookAndFeelOptionSelectsNimbus() throws Exception {
    String before = UIManager.getLookAndFeel().getClass().getName();
    try {
      fit2par._common_initialization(new String[] {"-_lookAndFeel", "Nimbus"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // UIManager and JFrame keep these settings for the whole JVM.
      UIManager.setLookAndFeel(before);
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void descriptionPagesAreFoundByLocale() {
    fit2par._addHtmlPageInfo("fit2par", "es", "Descripción", "es/fit2par.html");
    fit2par._addHtmlPageInfo("fit2par", LocaleItem.DEFAULT_NAME, "Description", "fit2par.html");
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    assertEquals(spanish, fit2par._getHtmlPageClassInfo("fit2par", spanish).getLocaleItem());
    // French has no page, so the page registered under the default locale is returned.
    assertTrue(fit2par._getHtmlPageClassInfo("fit2par", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    fit2par._addHtmlPageInfo("other", "zz", "Unknown", "zz.html");
    assertNull(LocaleItem.getLocaleItem("zz"));
    // Its only page went under zz, which getLocaleItem does not recognise, so no default page
    // exists.
    assertNull(fit2par._getHtmlPageClassInfo("other", LocaleItem.getLocaleItem(LocaleItem.DEFAULT_NAME)));
  }
}

/*
 * Drives fit2par as its main method builds it, through its real Swing controls. Clicks go through
 * doClick inside invokeAndWait, so the model's handlers finish before the assertions read its
 * fields. Typed values go through setText plus postActionEvent. Each test gets a fresh model, and
 * close pauses it and disposes every frame, so no timer keeps fitting and no window from one test
 * is counted by the next. Play is checked by polling nFit rather than by waiting a fixed time.
 */
package britemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D.Drawable;

/** The program as main builds it: its windows, runs and plots, play, pause and reset, typed values. */
class ProgramTest {
  /**
   * A new model per test; built with null arguments, it opens its windows as main does.
   */
  fit2par model;

  @BeforeEach
  void start() {
    model = new fit2par((String[]) null);
  }

  @AfterEach
  void close() {
    // Pausing stops the simulation's timer, which would otherwise keep stepping a model whose
    // frames are being disposed.
    model._pause();
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  static void onScreen(Runnable action) throws Exception {
    // Runs the action on the event thread and waits, so the listeners of a click or typed value
    // have finished on return.
    SwingUtilities.invokeAndWait(action);
  }

  @Test
  void startsWithBothWindowsHoldingTheirControls() {
    List<Frame> shown = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).collect(Collectors.toList());
    // Exactly two frames: the plot window with run, histogram and plot, and the control window
    // with play, pause and the parameter fields.
    assertEquals(2, shown.size());
    Frame first = shown.stream().filter(f -> f.getTitle().equals("Fitting 2 parameters       author@mail.example")).findFirst().get();
    Frame second = shown.stream().filter(f -> f.getTitle().equals("Frame")).findFirst().get();
    assertTrue(SwingUtilities.isDescendingFrom(model._view.runButton, first));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.plottingPanel, first));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.histCheckBox, first));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.playPauseButton, second));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.rhoField, second));
    assertEquals("500", model._view.nField.getText());
    // trim ignores any padding around the label text.
    assertEquals("\u03c4=", model._view.tauLabel.getText().trim());
  }

  @Test
  void runButtonFitsBothParametersAndShowsThem() throws Exception {
    onScreen(() -> model._view.runButton.doClick());
    // t0-hat has a long lower tail: in 50000 fits of 500 times it ran from 0.005 to 1.73.
    assertTrue(model.t0Hat > 0 && model.t0Hat < 2, "t0Hat " + model.t0Hat);
    // With the default τ of 1 and 500 draws, the fitted τ is expected within 0.5 of it.
    assertEquals(1.0, model.tauHat, 0.5);
    DecimalFormat shown = new DecimalFormat("0.00");
    // The fields show the estimates with the pattern 0.00, so for example 0.9873 is shown as 0.99.
    assertEquals(shown.format(model.t0Hat), model._view.t0HatField.getText());
    assertEquals(shown.format(model.tauHat), model._view.tauHatField.getText());
  }

  @Test
  void histogramCheckBoxTurnsShowHistOn() throws Exception {
    assertFalse(model.showHist);
    onScreen(() -> model._view.histCheckBox.doClick());
    assertTrue(model.showHist);
    assertTrue(model._view.histCheckBox.isSelected());
  }

  @Test
  void fittedCurvesFollowTheEstimates() throws Exception {
    onScreen(() -> model._view.runButton.doClick());
    // The fitted density is flat at 1/(t0Hat+tauHat) from 0 to t0Hat, then decays over 100 points
    // as exp(-(t-t0Hat)/tauHat) times that height; for t0Hat 1 and tauHat 1 the height is 0.5.
    double height = 1 / (model.t0Hat + model.tauHat);
    double[][] flat = model._view.fitFlatCurve.getData();
    assertEquals(0, flat[0][0], 1e-12);
    assertEquals(model.t0Hat, flat[flat.length - 1][0], 1e-12);
    for (double[] point : flat) assertEquals(height, point[1], 1e-12);
    double[][] decay = model._view.fitDecayCurve.getData();
    assertEquals(100, decay.length);
    assertEquals(model.t0Hat, decay[0][0], 1e-12);
    assertEquals(height, decay[0][1], 1e-12);
    double[] last = decay[decay.length - 1];
    assertEquals(Math.exp(-(last[0] - model.t0Hat) / model.tauHat) * height, last[1], 1e-12);
  }

  @Test
  void displayCheckBoxesHideAndShowTheirParts() throws Exception {
    fit2parView view = model._view;
    JCheckBox[] boxes = {view.PDFcheckBox, view.dataCheckBox, view.histCheckBox, view.fitCheckBox};
    Drawable[] parts = {view.pdfFlatCurve, view.segmentSet, view.histShapeSet, view.fitFlatCurve};
    // Each box must start in step with its drawable's visibility and toggle it both ways; a second
    // click restores the first state.
    for (int i = 0; i < boxes.length; i++) {
      boolean shown = parts[i].isVisible();
      assertEquals(shown, boxes[i].isSelected());
      JCheckBox box = boxes[i];
      onScreen(box::doClick);
      assertEquals(!shown, parts[i].isVisible());
      onScreen(box::doClick);
      assertEquals(shown, parts[i].isVisible());
    }
    // The decay half of each curve follows its flat half, though only the flat half's box is
    // clicked.
    assertEquals(view.pdfFlatCurve.isVisible(), view.pdfDecayCurve.isVisible());
    assertEquals(view.fitFlatCurve.isVisible(), view.fitDecayCurve.isVisible());
  }

  static String icon(JButton button) {
    // The tests tell the play icon from the pause icon by the end of this description.
    return ((ImageIcon) button.getIcon()).getDescription();
  }

  /** Waits up to three seconds for the model to reach nFit fits. */
  void waitForFits(int fits) throws Exception {
    // Polls every 50 ms at most 60 times and returns without failing; callers assert the count
    // afterwards.
    for (int i = 0; i < 60 && model.nFit < fits; i++) Thread.sleep(50);
  }

  @Test
  void playFitsAgainAndAgainUntilPaused() throws Exception {
    assertTrue(icon(model._view.playPauseButton).endsWith("play.gif"));
    onScreen(() -> model._view.playPauseButton.doClick());
    assertTrue(icon(model._view.playPauseButton).endsWith("pause.gif"));
    waitForFits(3);
    onScreen(() -> model._view.playPauseButton.doClick());
    assertTrue(icon(model._view.playPauseButton).endsWith("play.gif"));
    int fits = model.nFit;
    assertTrue(fits >= 3, "nFit " + fits);
    // Each mean must equal its running sum over nFit, and the correlation must stay within [-1,
    // 1].
    assertEquals(model.sumT0Hat / fits, model.meanT0Hat, 1e-12);
    assertEquals(model.sumTauHat / fits, model.meanTauHat, 1e-12);
    assertTrue(Math.abs(model.corT0TauHat) <= 1, "rho " + model.corT0TauHat);
    assertEquals(String.valueOf(fits), model._view.nFitField.getText());
    // One trace point per fit.
    assertEquals(fits, model._view.trace.getPoints().size());
    // After the pause, no further fit may arrive even 400 ms later.
    Thread.sleep(400);
    assertEquals(fits, model.nFit);
  }

  @Test
  void resetBringsTheStartValuesBackAndTheNextRunStartsANewTrace() throws Exception {
    onScreen(() -> model._view.runButton.doClick());
    onScreen(() -> model._view.runButton.doClick());
    // Values set directly on the model must be undone by the reset button.
    model.t0 = 2;
    model.n = 100;
    onScreen(() -> model._view.resetButton2.doClick());
    assertEquals(1.0, model.t0);
    assertEquals(1.0, model.tau);
    assertEquals(500, model.n);
    assertEquals(0, model.nFit);
    assertEquals("1.00", model._view.t0Field.getText());
    assertEquals("0", model._view.nFitField.getText());
    assertEquals(0, model._view.trace.getPoints().size());
    onScreen(() -> model._view.runButton.doClick());
    // Reset emptied the trace, so the next run adds only its single first point.
    assertEquals(1, model._view.trace.getPoints().size());
  }

  @Test
  void aDisabledEvolutionPageFitsNothingWhilePlaying() throws Exception {
    // With the evolution page off, play still runs but fits nothing; turning the page back on
    // while playing resumes fitting.
    model._setPageEnabled("Evol Page", false);
    model._setPageEnabled("Another Page", true);
    model._play();
    Thread.sleep(400);
    assertEquals(0, model.nFit);
    model._setPageEnabled("Evol Page", true);
    waitForFits(1);
    assertTrue(model.nFit >= 1);
  }

  @Test
  void exitPausesFreesTheArraysAndNeverPlaysAgain() {
    model._play();
    model._simulation.onExit();
    assertFalse(model._simulation.isPlaying());
    assertEquals(null, model.t);
    // After exit, a later play must not restart the simulation.
    model._play();
    assertFalse(model._simulation.isPlaying());
  }

  void type(JTextField field, String text) throws Exception {
    onScreen(() -> {
      field.setText(text);
      // postActionEvent fires the field's action listeners as Enter would, which sends the text to
      // the model.
      field.postActionEvent();
    });
  }

  @Test
  void typedT0IsUsedByTheNextRun() throws Exception {
    type(model._view.t0Field, "2");
    assertEquals(2.0, model.t0);
    // The plot's x range is derived from t0; at t0 = 2 it ends at 7.
    assertEquals(7.0, model._method_for_plottingPanel_maximumX());
    onScreen(() -> model._view.runButton.doClick());
    assertTrue(model.t0Hat > 0 && model.t0Hat < 4, "t0Hat " + model.t0Hat);
  }

  @Test
  void typedNSetsHowManyTimesTheNextRunDraws() throws Exception {
    type(model._view.nField, "200");
    assertEquals(200, model.n);
    onScreen(() -> model._view.runButton.doClick());
    double width = model._method_for_histShapeSet_sizeX();
    for (double density : model.histY) {
      // A bin's density times n times the bin width gives its count, which must be whole only if
      // 200 draws were binned; for example, density 0.25 and width 0.1 give 0.25·200·0.1 = 5
      // draws.
      double count = density * 200 * width;
      assertEquals(Math.rint(count), count, 1e-9);
    }
  }

  @Test
  void aTextThatDoesNotParseIsRefused() throws Exception {
    Color background = model._view.t0Field.getBackground();
    // Unparsable text leaves t0 at 1 and gives the field another background; a valid expression
    // such as 2*1.5 is evaluated to 3 and restores the background.
    type(model._view.t0Field, "abc");
    assertEquals(1.0, model.t0);
    assertFalse(background.equals(model._view.t0Field.getBackground()));
    type(model._view.t0Field, "2*1.5");
    assertEquals(3.0, model.t0);
    assertEquals(background, model._view.t0Field.getBackground());
  }
}

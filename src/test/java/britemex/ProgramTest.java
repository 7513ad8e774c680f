package britemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The program as main builds it: its windows, a run, and a check box. */
class ProgramTest {
  fit2par model;

  @BeforeEach
  void start() {
    model = new fit2par((String[]) null);
  }

  @AfterEach
  void close() {
    model._pause();
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  static void onScreen(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  @Test
  void startsWithBothWindowsHoldingTheirControls() {
    List<Frame> shown = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).collect(Collectors.toList());
    assertEquals(2, shown.size());
    Frame first = shown.stream().filter(f -> f.getTitle().equals("Fitting 2 parameters       author@mail.example")).findFirst().get();
    Frame second = shown.stream().filter(f -> f.getTitle().equals("Frame")).findFirst().get();
    assertTrue(SwingUtilities.isDescendingFrom(model._view.runButton, first));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.plottingPanel, first));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.histCheckBox, first));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.playPauseButton, second));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.rhoField, second));
    assertEquals("500", model._view.nField.getText());
    assertEquals("\u03c4=", model._view.tauLabel.getText().trim());
  }

  @Test
  void runButtonFitsBothParametersAndShowsThem() throws Exception {
    onScreen(() -> model._view.runButton.doClick());
    assertEquals(1.0, model.t0Hat, 0.5);
    assertEquals(1.0, model.tauHat, 0.5);
    DecimalFormat shown = new DecimalFormat("0.00");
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
}

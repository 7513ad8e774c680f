// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/** Runs a model and keeps its view up to date: reset, initialize, play and pause. */
public abstract class Simulation {
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(LocaleItem.DEFAULT_NAME);
  private final Timer timer = new Timer(100, event -> step());

  // Does nothing more: no job of this program reads it.
  public static void setPathToLibrary(String path) { }

  // Does nothing more: no job of this program reads it.
  public void setUnderEjs(boolean underEjs) { }

  // Does nothing more: no job of this program reads it.
  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int framesPerSecond) { timer.setDelay(1000 / framesPerSecond); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** The model's variables and the view's elements back to their first state, then initialize. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
  }

  public void initialize() {
    pause();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void play() {
    if (!ended) timer.start();
  }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  /** One tick of play: stepsPerDisplay steps of the model, then one refresh of the view. */
  private void step() {
    for (int i = 0; i < stepsPerDisplay && !ended; i++) model._stepModel();
    if (ended) return;
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  // Does nothing more: this program has no description panel.
  public void recreateDescriptionPanel() { }

  /** Selects the locale (an unrecognised one, null, leaves it as it is) and sets the view's texts. */
  public void setLocaleItem(LocaleItem item, boolean rebuild) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public String getMainWindow() { return null; }

  // Subclasses set the view's texts for the locale; nothing else here is translated.
  protected void setViewLocale() { }

  // Does nothing more: the program reads its own arguments.
  public void processArguments(String[] arguments) { }

  /** After this the simulation never plays again. */
  public void setEnded() {
    ended = true;
    pause();
  }

  // Does nothing more: no job of this program needs it.
  public void initEmersion() { }

  public void onExit() {
    pause();
    model._freeMemory();
  }
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

/** An applet that holds a simulation. */
@SuppressWarnings({"serial", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame around the applet, or null. */
  public Frame getParentFrame() {
    Container container = getParent();
    while (container != null && !(container instanceof Frame)) container = container.getParent();
    return (Frame) container;
  }

  /** Moves the named window's content into the applet; that window is never shown by itself. */
  public void captureWindow(Model model, String windowName) {
    getContentPane().add(model._getView().getComponent(windowName), BorderLayout.CENTER);
    validate();
  }
}

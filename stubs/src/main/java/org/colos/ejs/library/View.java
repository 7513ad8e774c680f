// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** What the simulation and its runtime call on a view. */
public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  void update();

  void reset();

  /** Copies the view's value of the variable into the model. */
  void read(String variable);

  /** Sends the model's values to the view. */
  void propagateValues();

  /** Keeps propagateValues from overwriting a value that the user has just changed. */
  void blockVariable(String variable);
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button with two states, given by its boolean variable: while it is true the button shows imageOn
 * and a click runs actionOn; while false, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;

  @Override
  protected void click() { act(on ? "actionOn" : "actionOff"); }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("imageOn") || property.equals("imageOff")) showState();
  }

  @Override
  protected void updated() {
    if (variableValue() != null) on = toBoolean(variableValue());
    showState();
  }

  private void showState() {
    String image = getProperty(on ? "imageOn" : "imageOff");
    if (image != null) button.setIcon(ResourceLoader.getIcon(image));
  }
}

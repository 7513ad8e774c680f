// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Insets;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button with an image; a click runs its action, then its second action. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.setMargin(new Insets(2, 4, 2, 4));
    button.addActionListener(event -> click());
  }

  @Override
  public Object getObject() { return button; }

  protected void click() { act("action"); }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("image")) button.setIcon(ResourceLoader.getIcon(value.toString()));
    else if (property.equals("text")) button.setText(toText(value));
  }
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field showing its number variable in its format. Enter commits the text, a number or an
 * expression: a text that does not parse changes nothing and colours the field. While the user
 * types, updates leave the text alone.
 */
public class ControlParsedNumberField extends ControlElement {
  private static final Color REFUSED = new Color(255, 190, 190);
  private final JTextField field = new JTextField(3);
  private final Color background = field.getBackground();
  private DecimalFormat format = format("0.00");
  private boolean showing;
  private boolean typing;

  public ControlParsedNumberField() {
    field.addActionListener(event -> commit());
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent event) { typing |= !showing; }

      public void removeUpdate(DocumentEvent event) { typing |= !showing; }

      public void changedUpdate(DocumentEvent event) { }
    });
  }

  private static DecimalFormat format(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "format": format = format(value.toString()); break;
      case "editable": field.setEditable(toBoolean(value)); break;
      case "size": int[] size = toPair(value); field.setPreferredSize(new Dimension(size[0], size[1])); break;
      default: break;
    }
  }

  @Override
  protected void updated() {
    Object value = variableValue();
    if (typing || !(value instanceof Number)) return;
    showing = true;
    field.setText(format.format(((Number) value).doubleValue()));
    showing = false;
  }

  private void commit() {
    if (!field.isEditable()) return;
    double number;
    try {
      number = expression(field.getText(), Collections.<String>emptySet()).evaluate();
    } catch (RuntimeException refused) {
      field.setBackground(REFUSED);
      return;
    }
    field.setBackground(background);
    typing = false;
    userChange(variableValue() instanceof Integer ? (Object) (int) Math.round(number) : (Object) number);
  }
}

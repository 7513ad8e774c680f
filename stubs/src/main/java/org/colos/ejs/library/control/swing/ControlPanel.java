// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel: layout "border" or "FLOW:align,hgap,vgap", and an optional LOWERED_ETCHED border. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    String text = value.toString();
    if (property.equals("layout") && text.equals("border")) panel.setLayout(new BorderLayout());
    else if (property.equals("layout") && text.startsWith("FLOW:")) {
      String[] parts = text.substring(5).split(",");
      int align = parts[0].equals("left") ? FlowLayout.LEFT : parts[0].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
      panel.setLayout(new FlowLayout(align, Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())));
    } else if (property.equals("borderType") && text.equals("LOWERED_ETCHED")) {
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }
  }
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plotting panel over fixed ranges; its children are the drawables it plots. */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();
  private final double[] range = {0, 1, 0, 1};
  private final String[] titles = {"", "", ""};

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void add(ControlElement child, String position) {
    panel.addDrawable((PlottingPanel2D.Drawable) child.getObject());
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": range[0] = toDouble(value); break;
      case "maximumX": range[1] = toDouble(value); break;
      case "minimumY": range[2] = toDouble(value); break;
      case "maximumY": range[3] = toDouble(value); break;
      case "title": titles[0] = toText(value); break;
      case "titleX": titles[1] = toText(value); break;
      case "titleY": titles[2] = toText(value); break;
      default: return;
    }
    panel.setRangeX(range[0], range[1]);
    panel.setRangeY(range[2], range[3]);
    panel.setTitles(titles[0], titles[1], titles[2]);
  }
}

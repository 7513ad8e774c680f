// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.drawing2d;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/**
 * numberOfElements rectangles (style RECTANGLE), element i at (x[i], y[i]) of size (sizeX[i],
 * sizeY[i]); an array gives each element its own value, a number gives all the same.
 */
public class ControlShapeSet2D extends ControlElement {
  private static final List<String> POSITIONS = List.of("x", "y", "sizeX", "sizeY");
  private final Set set;
  private final Object[] values = {0.0, 0.0, 0.0, 0.0};

  public ControlShapeSet2D() { this(false); }

  protected ControlShapeSet2D(boolean segments) { set = new Set(segments); }

  @Override
  public Object getObject() { return set; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "numberOfElements": set.setNumberOfElements(toInt(value)); break;
      case "x": case "y": case "sizeX": case "sizeY":
        values[POSITIONS.indexOf(property)] = value instanceof double[] ? value : (Object) toDouble(value);
        break;
      case "elementposition": set.setSouthWest(value.equals("SOUTH_WEST")); break;
      case "visible": set.setVisible(toBoolean(value)); break;
      default: return;
    }
    set.setValues(values[0], values[1], values[2], values[3]);
  }
}

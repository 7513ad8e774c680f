// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/**
 * numberOfElements rectangles (style RECTANGLE), element i at (x[i], y[i]) of size (sizeX[i],
 * sizeY[i]); an array gives each element its own value, a number gives all the same.
 */
public class ControlShapeSet2D extends ControlElement {
  private final Set set;

  public ControlShapeSet2D() { this(false); }

  protected ControlShapeSet2D(boolean segments) { set = new Set(segments); }

  @Override
  public Object getObject() { return set; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "numberOfElements": set.setNumberOfElements(toInt(value)); break;
      case "x": set.setX(position(value)); break;
      case "y": set.setY(position(value)); break;
      case "sizeX": set.setSizeX(position(value)); break;
      case "sizeY": set.setSizeY(position(value)); break;
      case "elementposition": set.setSouthWest(value.equals("SOUTH_WEST")); break;
      case "visible": set.setVisible(toBoolean(value)); break;
      default: break;
    }
  }

  /** An array as it is, anything else as one number for all elements. */
  private static Object position(Object value) {
    return value instanceof double[] ? value : (Object) toDouble(value);
  }
}

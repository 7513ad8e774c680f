// Stand-in for the plotting and tool classes that fit2par imports and no registry serves: written from fit2par's calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A set of rectangles or of segments. Element i is at (x[i], y[i]) with size (sizeX[i], sizeY[i]);
 * each of these is an array or one number for all elements.
 */
public class Set implements PlottingPanel2D.Drawable {
  private static final Color FILL = new Color(150, 180, 230), EDGE = new Color(40, 70, 160);
  private final boolean segments;
  private int count;
  private Object x = 0.0, y = 0.0, sizeX = 0.0, sizeY = 0.0;
  private boolean southWest;
  private boolean visible = true;

  public Set(boolean segments) { this.segments = segments; }

  public void setNumberOfElements(int count) { this.count = count; }

  // Each of x, y, sizeX and sizeY is a double[] or a Double.
  public void setX(Object x) { this.x = x; }

  public void setY(Object y) { this.y = y; }

  public void setSizeX(Object sizeX) { this.sizeX = sizeX; }

  public void setSizeY(Object sizeY) { this.sizeY = sizeY; }

  /** With SOUTH_WEST on, a rectangle's lower-left corner is at (x, y); else its centre. */
  public void setSouthWest(boolean southWest) { this.southWest = southWest; }

  public void setVisible(boolean visible) { this.visible = visible; }

  @Override
  public boolean isVisible() { return visible; }

  private static double at(Object values, int i) {
    if (!(values instanceof double[])) return (Double) values;
    double[] array = (double[]) values;
    return i < array.length ? array[i] : Double.NaN;
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    for (int i = 0; i < count; i++) {
      double x0 = at(x, i), y0 = at(y, i), dx = at(sizeX, i), dy = at(sizeY, i);
      if (Double.isNaN(x0 + y0 + dx + dy)) continue;
      if (segments) {
        g.setColor(EDGE);
        g.draw(new Line2D.Double(panel.xToPix(x0), panel.yToPix(y0), panel.xToPix(x0 + dx), panel.yToPix(y0 + dy)));
        continue;
      }
      if (!southWest) {
        x0 -= dx / 2;
        y0 -= dy / 2;
      }
      double left = panel.xToPix(x0), top = panel.yToPix(y0 + dy);
      Rectangle2D box = new Rectangle2D.Double(left, top, panel.xToPix(x0 + dx) - left, panel.yToPix(y0) - top);
      g.setColor(FILL);
      g.fill(box);
      g.setColor(EDGE);
      g.draw(box);
    }
  }
}

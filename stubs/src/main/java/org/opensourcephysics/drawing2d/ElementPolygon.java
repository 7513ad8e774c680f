// Stand-in for the plotting and tool classes that fit2par imports and no registry serves: written from fit2par's calls.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** A curve through a list of points; a point with a NaN coordinate breaks the line. */
public class ElementPolygon implements PlottingPanel2D.Drawable {
  private double[][] data = new double[0][];
  private Color color = Color.BLACK;
  private float width = 1f;
  private boolean visible = true;

  /** The points, each {x, y}. */
  public double[][] getData() { return data; }

  public void setData(double[][] data) { this.data = data; }

  public void setLineColor(Color color) { this.color = color; }

  public void setLineWidth(float width) { this.width = width; }

  public void setVisible(boolean visible) { this.visible = visible; }

  @Override
  public boolean isVisible() { return visible; }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(width));
    for (int i = 1; i < data.length; i++) {
      double[] a = data[i - 1], b = data[i];
      if (Double.isNaN(a[0] + a[1] + b[0] + b[1])) continue;
      g.draw(new Line2D.Double(panel.xToPix(a[0]), panel.yToPix(a[1]), panel.xToPix(b[0]), panel.yToPix(b[1])));
    }
  }
}

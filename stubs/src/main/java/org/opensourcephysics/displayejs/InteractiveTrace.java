// Stand-in for the plotting and tool classes that fit2par imports and no registry serves: written from fit2par's calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A list of points, drawn as markers, joined when connected. */
public class InteractiveTrace implements PlottingPanel2D.Drawable {
  private final List<double[]> points = new ArrayList<double[]>();
  private boolean connected = true;
  private boolean ellipse;
  private int markerSize = 5;
  private boolean visible = true;

  public void addPoint(double x, double y) { points.add(new double[] {x, y}); }

  /** The points, each {x, y}. */
  public List<double[]> getPoints() { return points; }

  public void clear() { points.clear(); }

  public void setConnected(boolean connected) { this.connected = connected; }

  /** On, each point is drawn as a round marker; off, no marker is drawn. */
  public void setEllipse(boolean ellipse) { this.ellipse = ellipse; }

  public void setMarkerSize(int size) { markerSize = size; }

  public void setVisible(boolean visible) { this.visible = visible; }

  @Override
  public boolean isVisible() { return visible; }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    g.setColor(Color.BLUE);
    double[] last = null;
    for (double[] point : points) {
      double px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
      if (ellipse) g.fill(new Ellipse2D.Double(px - markerSize / 2.0, py - markerSize / 2.0, markerSize, markerSize));
      if (connected && last != null) g.draw(new Line2D.Double(panel.xToPix(last[0]), panel.yToPix(last[1]), px, py));
      last = point;
    }
  }
}

// Stand-in for the plotting and tool classes that fit2par imports and no registry serves: written from fit2par's calls.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that plots its drawables over fixed ranges, with axes, tick labels, a title and axis
 * titles.
 */
@SuppressWarnings("serial")
public class PlottingPanel2D extends JPanel {
  /** What a plotting panel draws, in its world coordinates. */
  public interface Drawable {
    boolean isVisible();

    void draw(PlottingPanel2D panel, Graphics2D g);
  }

  private static final int LEFT = 55, RIGHT = 20, TOP = 30, BOTTOM = 45;
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private double minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;
  private String title = "", titleX = "", titleY = "";

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(Drawable drawable) {
    if (!drawables.contains(drawable)) drawables.add(drawable);
  }

  public void setMinimumX(double minimum) { minimumX = minimum; }

  public void setMaximumX(double maximum) { maximumX = maximum; }

  public void setMinimumY(double minimum) { minimumY = minimum; }

  public void setMaximumY(double maximum) { maximumY = maximum; }

  public void setTitle(String title) { this.title = title; }

  public void setTitleX(String titleX) { this.titleX = titleX; }

  public void setTitleY(String titleY) { this.titleY = titleY; }

  public double xToPix(double x) { return LEFT + (x - minimumX) / (maximumX - minimumX) * (getWidth() - LEFT - RIGHT); }

  public double yToPix(double y) { return getHeight() - BOTTOM - (y - minimumY) / (maximumY - minimumY) * (getHeight() - TOP - BOTTOM); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
    g.setColor(Color.BLACK);
    g.setFont(g.getFont().deriveFont(Font.PLAIN, 11f));
    FontMetrics metrics = g.getFontMetrics();
    double stepX = step(maximumX - minimumX), stepY = step(maximumY - minimumY);
    DecimalFormat label = new DecimalFormat("0.###");
    for (double x = Math.ceil(minimumX / stepX) * stepX; x <= maximumX + stepX * 1e-9; x += stepX) {
      int pixel = (int) Math.round(xToPix(x));
      String text = label.format(x);
      g.drawLine(pixel, TOP + height, pixel, TOP + height + 4);
      g.drawString(text, pixel - metrics.stringWidth(text) / 2, TOP + height + 6 + metrics.getAscent());
    }
    for (double y = Math.ceil(minimumY / stepY) * stepY; y <= maximumY + stepY * 1e-9; y += stepY) {
      int pixel = (int) Math.round(yToPix(y));
      String text = label.format(y);
      g.drawLine(LEFT - 4, pixel, LEFT, pixel);
      g.drawString(text, LEFT - 6 - metrics.stringWidth(text), pixel + metrics.getAscent() / 2);
    }
    g.drawRect(LEFT, TOP, width, height);
    g.drawString(titleX, LEFT + (width - metrics.stringWidth(titleX)) / 2, getHeight() - 8);
    AffineTransform straight = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(TOP + (height + metrics.stringWidth(titleY)) / 2), metrics.getAscent() + 2);
    g.setTransform(straight);
    g.setFont(g.getFont().deriveFont(Font.BOLD, 13f));
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, TOP - 10);
    g.clipRect(LEFT, TOP, width + 1, height + 1);
    for (Drawable drawable : new ArrayList<Drawable>(drawables)) {
      if (!drawable.isVisible()) continue;
      g.setColor(Color.BLACK);
      g.setStroke(new BasicStroke(1f));
      drawable.draw(this, g);
    }
    g.dispose();
  }

  /** A tick step of 1, 2 or 5 times a power of ten, giving about five ticks over the range. */
  private static double step(double range) {
    double power = Math.pow(10, Math.floor(Math.log10(range / 5)));
    double ratio = range / 5 / power;
    return power * (ratio < 1.5 ? 1 : ratio < 3.5 ? 2 : 5);
  }
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.drawing2d;

import java.util.Map;

import net.objecthunter.exp4j.Expression;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

/**
 * A curve of points samples of its parameter, named by variable, from min to max, plotted at
 * (functionx, functiony). The functions are expressions in the parameter and the table's numbers;
 * a point that comes out NaN, or divides by zero, is skipped.
 */
public class ControlAnalyticCurve2D extends ControlElement {
  private final ElementPolygon curve = new ElementPolygon();
  private int points = 2;
  private double min, max = 1;

  @Override
  public Object getObject() { return curve; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "points": points = toInt(value); break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      case "lineColor": curve.setLineColor(toColor(value)); break;
      case "lineWidth": curve.setLineWidth((float) toDouble(value)); break;
      case "visible": curve.setVisible(toBoolean(value)); break;
      default: break;
    }
  }

  @Override
  protected void updated() {
    String parameter = getProperty("variable");
    if (parameter == null || getProperty("functionx") == null || getProperty("functiony") == null) return;
    Map<String, Double> numbers = numbers();
    numbers.put(parameter, min);
    Expression x = expression(getProperty("functionx"), numbers.keySet()).setVariables(numbers);
    Expression y = expression(getProperty("functiony"), numbers.keySet()).setVariables(numbers);
    double[][] data = new double[points][];
    for (int i = 0; i < points; i++) {
      double value = points == 1 ? min : min + (max - min) * i / (points - 1);
      data[i] = new double[] {evaluate(x, parameter, value), evaluate(y, parameter, value)};
    }
    curve.setData(data);
  }

  private static double evaluate(Expression expression, String parameter, double value) {
    try {
      return expression.setVariable(parameter, value).evaluate();
    } catch (ArithmeticException divisionByZero) {
      return Double.NaN;
    }
  }
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace: at each update it adds the point (x, y), unless norepeat is on and the point equals the
 * last one added, even if the trace has been emptied since.
 */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;
  private double[] last;
  private boolean norepeat;

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "norepeat": norepeat = toBoolean(value); break;
      case "connected": trace.setConnected(toBoolean(value)); break;
      case "style": trace.setEllipse(value.equals("ELLIPSE")); break;
      case "markersize": trace.setMarkerSize(toInt(value)); break;
      case "visible": trace.setVisible(toBoolean(value)); break;
      default: break;
    }
  }

  @Override
  protected void updated() {
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    last = new double[] {x, y};
    trace.addPoint(x, y);
  }
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Holds a view's elements and a table of named values. Element properties bind to the values and
 * to calls on the targets; update() sends the model's values through them.
 */
public class EjsControl {
  static int defaultScreen;
  final Map<String, Object> values = new HashMap<String, Object>();
  final String windowName;
  private final Simulation simulation;
  private boolean updateSimulation = true;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, String> listeners = new HashMap<String, String>();
  private final Map<String, Supplier<Object>> calls = new HashMap<String, Supplier<Object>>();

  /** The frame is not used: no job of this program needs it. */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    this.windowName = windowName;
  }

  /** A table of one value, as getValue returns it. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  public void setValue(String name, boolean value) { values.put(name, value); }

  public void setValue(String name, int value) { values.put(name, value); }

  public void setValue(String name, double value) { values.put(name, value); }

  public void setValue(String name, double[] value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public void addListener(String variable, String call) { listeners.put(variable, call); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  // Does nothing more: this program loads no resources from a user code base.
  public void setUserCodebase(URL codebase) { }

  // Does nothing more: this program shows no element menus.
  public void addElementsMenuEntries() { }

  /** The model's values into the table, the table into every element, then the windows repaint. */
  public void update() {
    if (this instanceof View) ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlWindow) element.getComponent().repaint();
    }
  }

  /** Brings the elements back to their first state: the traces are emptied. */
  public void initialize() { resetTraces(); }

  public void reset() { initialize(); }

  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
    }
  }

  /** What the listener calls apply("x") run: the view reads x into the model. */
  public void apply(String variable) { ((View) this).read(variable); }

  /** A change the user made to a variable: into the table, blocked, then its listener. */
  void userChange(String variable, Object value) {
    values.put(variable, value);
    ((View) this).blockVariable(variable);
    String listener = listeners.get(variable);
    if (updateSimulation && listener != null) invoke(listener);
  }

  Object invoke(String call) { return parseCall(call).get(); }

  /**
   * Parses "target.method(arguments)", or "method(arguments)" for a method of the view or of the
   * simulation. The arguments are quoted texts, true, false or numbers.
   */
  Supplier<Object> parseCall(String text) {
    Supplier<Object> parsed = calls.get(text);
    if (parsed != null) return parsed;
    String call = text.trim();
    int open = call.indexOf('(');
    if (open < 0 || !call.endsWith(")")) throw new IllegalArgumentException("Not a call: " + text);
    String head = call.substring(0, open).trim();
    int dot = head.lastIndexOf('.');
    String target = dot < 0 ? null : head.substring(0, dot).trim();
    String method = head.substring(dot + 1).trim();
    List<Object> arguments = parseArguments(call.substring(open + 1, call.length() - 1));
    parsed = () -> call(target, method, arguments);
    calls.put(text, parsed);
    return parsed;
  }

  private static List<Object> parseArguments(String text) {
    List<Object> arguments = new ArrayList<Object>();
    boolean quoted = false;
    int start = 0;
    for (int i = 0; i <= text.length(); i++) {
      if (i < text.length() && text.charAt(i) == '"') quoted = !quoted;
      if (i < text.length() && (quoted || text.charAt(i) != ',')) continue;
      String argument = text.substring(start, i).trim();
      start = i + 1;
      if (argument.isEmpty()) continue;
      if (argument.startsWith("\"")) arguments.add(argument.substring(1, argument.length() - 1));
      else if (argument.equals("true") || argument.equals("false")) arguments.add(Boolean.valueOf(argument));
      else arguments.add(Double.valueOf(argument));
    }
    return arguments;
  }

  private Object call(String target, String name, List<Object> arguments) {
    Object[] objects = target == null ? new Object[] {this, simulation} : new Object[] {targets.get(target)};
    for (Object object : objects) {
      if (object == null) continue;
      for (Method method : object.getClass().getMethods()) {
        if (!method.getName().equals(name) || method.getParameterCount() != arguments.size()) continue;
        Object[] converted = new Object[arguments.size()];
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < converted.length; i++) {
          Object argument = arguments.get(i);
          if (types[i] == int.class) argument = ((Number) argument).intValue();
          converted[i] = argument;
        }
        try {
          method.setAccessible(true);
          return method.invoke(object, converted);
        } catch (InvocationTargetException exception) {
          Throwable cause = exception.getCause();
          throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException exception) {
          throw new IllegalStateException(exception);
        }
      }
    }
    throw new IllegalArgumentException("No method " + name + " for the call on " + (target == null ? "the view" : target));
  }
}

// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

/**
 * An element of a view. A property value is a call "%target.method()%" or the name of a value in
 * the table, either re-read at every update, or else a constant. Properties that hold texts or
 * names are always constants.
 */
public abstract class ControlElement {
  private static final Set<String> TEXTS = Set.of("parent", "position", "layout", "variable", "action",
      "actionOn", "actionOff", "_ejs_SecondAction_", "functionx", "functiony", "format", "image", "imageOn",
      "imageOff", "style", "elementposition", "borderType", "title", "titleX", "titleY", "text", "size",
      "location", "background");
  private static final Function LN = new Function("ln", 1) {
    @Override
    public double apply(double... arguments) { return Math.log(arguments[0]); }
  };
  protected EjsControl control;
  protected String name;
  private final Map<String, String> properties = new HashMap<String, String>();
  private final Map<String, Supplier<Object>> bindings = new LinkedHashMap<String, Supplier<Object>>();

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    Supplier<Object> binding = null;
    if (!TEXTS.contains(property)) {
      if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
        binding = control.parseCall(value.substring(1, value.length() - 1));
      } else if (control.values.containsKey(value)) {
        binding = () -> control.values.get(value);
      }
    }
    if (binding == null) bindings.remove(property);
    else bindings.put(property, binding);
    if (property.equals("parent") || property.equals("position")) attach();
    else set(property, binding == null ? value : binding.get());
    return this;
  }

  public abstract Object getObject();

  /** The component that a parent holds, or that getComponent of the view returns. */
  public Component getComponent() { return (Component) getObject(); }

  /** Applies a property: a constant text, or the value or call result it is bound to. */
  protected abstract void set(String property, Object value);

  /** Runs after every update, once the bound properties are set. */
  protected void updated() { }

  final void refresh() {
    for (Map.Entry<String, Supplier<Object>> binding : bindings.entrySet()) {
      set(binding.getKey(), binding.getValue().get());
    }
    updated();
  }

  protected String getProperty(String property) { return properties.get(property); }

  /** Adds the child's component to this element's container, at its position. */
  protected void add(ControlElement child, String position) {
    Container container = (Container) getComponent();
    String place = position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1);
    if (container.getLayout() instanceof BorderLayout) container.add(child.getComponent(), place);
    else container.add(child.getComponent());
    container.revalidate();
  }

  private void attach() {
    ControlElement parent = control.getElement(getProperty("parent"));
    if (parent != null) parent.add(this, getProperty("position"));
  }

  /** The value of the table that the variable property names. */
  protected Object variableValue() { return control.values.get(getProperty("variable")); }

  /** A change by the user: the variable's new value, its listener, then the actions. */
  protected void userChange(Object value) {
    control.userChange(getProperty("variable"), value);
    act("action");
  }

  /** Runs the call that the action property holds, if any, then the second action. */
  protected void act(String action) {
    if (getProperty(action) != null) control.invoke(getProperty(action));
    if (getProperty("_ejs_SecondAction_") != null) control.invoke(getProperty("_ejs_SecondAction_"));
  }

  protected boolean isViewWindow() { return name.equals(control.windowName); }

  /** The top-left corner of the screen that the windows go on. */
  protected static Point screenOrigin() {
    java.awt.GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration().getBounds().getLocation() : new Point();
  }

  /** An expression in the given variables, with ln for the natural logarithm. */
  protected static Expression expression(String text, Collection<String> variables) {
    return new ExpressionBuilder(text).function(LN).variables(new java.util.HashSet<String>(variables)).build();
  }

  /** The names of the table's numbers, with their values. */
  protected Map<String, Double> numbers() {
    Map<String, Double> numbers = new HashMap<String, Double>();
    for (Map.Entry<String, Object> entry : control.values.entrySet()) {
      if (entry.getValue() instanceof Number) numbers.put(entry.getKey(), ((Number) entry.getValue()).doubleValue());
    }
    return numbers;
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static int toInt(Object value) { return (int) toDouble(value); }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "w,h" or "x,y" as two numbers. */
  protected static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }

  /** A colour by its name in java.awt.Color, such as RED. */
  protected static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim().toUpperCase()).get(null);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException("Not a colour: " + value);
    }
  }

  /** A text with $\tau$ and $\sigma$ shown as the Greek letters. */
  protected static String toText(Object value) {
    return value.toString().replace("$\\tau$", "\u03c4").replace("$\\sigma$", "\u03c3");
  }
}

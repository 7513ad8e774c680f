// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/** A frame; its component is its content pane. Closing the one marked exit ends the program. */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private final JPanel content = new JPanel(new BorderLayout());

  public ControlFrame() {
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.setLocation(screenOrigin());
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  public Component getComponent() { return content; }

  @Override
  protected Window getWindow() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(toText(value)); break;
      case "layout": if (value.equals("border")) content.setLayout(new BorderLayout()); break;
      case "size": int[] size = toPair(value); frame.setSize(size[0], size[1]); break;
      case "location":
        int[] location = toPair(value);
        Point origin = screenOrigin();
        frame.setLocation(origin.x + location[0], origin.y + location[1]);
        break;
      case "visible": setVisible(toBoolean(value)); break;
      case "exit": frame.setDefaultCloseOperation(toBoolean(value) ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE); break;
      default: break;
    }
  }
}

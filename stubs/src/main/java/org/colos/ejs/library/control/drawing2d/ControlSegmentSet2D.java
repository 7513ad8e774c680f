// Stand-in for the simulation runtime that fit2par imports and no registry serves: written from fit2par's calls.
package org.colos.ejs.library.control.drawing2d;

/** numberOfElements segments, element i from (x[i], y[i]) to (x[i]+sizeX[i], y[i]+sizeY[i]). */
public class ControlSegmentSet2D extends ControlShapeSet2D {
  public ControlSegmentSet2D() { super(true); }
}

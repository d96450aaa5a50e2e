/*
 * Touch modes of the zoomable image; the fling and zoom animators set FLING, ANIMATE_ZOOM and
 * NONE.
 */
package app.tree.ui;

public enum TouchState {
  NONE,
  DRAG,
  ZOOM,
  FLING,
  ANIMATE_ZOOM,
}

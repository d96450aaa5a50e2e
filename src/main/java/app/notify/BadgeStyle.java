/*
 * Plain mutable holder for a badge's text, colours, size and rectangular shape.
 */
package app.notify;

import android.graphics.drawable.shapes.RectShape;

public final class BadgeStyle {
    public String text;
    public int textColor;
    public int strokeColor;
    public int width, height;
    public RectShape shape;
    public int backgroundColor;
}

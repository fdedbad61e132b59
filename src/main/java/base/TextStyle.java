/*
 * An immutable label colour and size in sp. The constructor is private, so DEFAULT, white at 16,
 * is the only instance.
 */
package base;

import android.graphics.Color;

/**
 * How a button's label is drawn: its colour, readable on the button colours, and its size in sp.
 */
public final class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle(Color.WHITE, 16f);

    public final int color;
    public final float size;

    private TextStyle(int color, float size) {
        this.color = color;
        this.size = size;
    }
}

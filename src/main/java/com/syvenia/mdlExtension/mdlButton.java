/*
 * A Button that carries an int chosen by the screen and puts its icon above the caption as the top
 * compound drawable. It sets caption text, colour, size and style in one call; setIconResource
 * decodes a resource and goes through setIconBitmap.
 */
package com.syvenia.mdlExtension;

import a3.Bitmaps;
import base.TextStyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button of the screens: its icon stands above its caption, and its identification ID tells the
 * screen's click handler which button it is.
 */
public class mdlButton extends Button {
    /** The type of a button that shows an image: its icon tells its state, on no face of its own. */
    private static final int TYPE_IMAGE = 2;

    /**
     * 0 until set; ListRow stores its suffix id here, which is -1 when none was set.
     */
    private int identificationID;

    public mdlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getIdentificationID() {
        return identificationID;
    }

    public void setIdentificationID(int identificationID) {
        this.identificationID = identificationID;
    }

    public void setButtonType(int type) {
        // Only type 2 changes anything: the face turns transparent so only the icon shows, and
        // other types leave the background as it is.
        if (type == TYPE_IMAGE) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setButtonColor(int color) {
        setBackgroundColor(color);
    }

    /** Sets the icon above the caption, padding pixels apart. */
    public void setIconBitmap(Bitmap icon, int padding) {
        // The slots are left, top, right and bottom; only the top one is filled, at the bitmap's
        // own size.
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
        setCompoundDrawablePadding(padding);
    }

    public void setIconResource(int resId, int padding) {
        setIconBitmap(Bitmaps.loadBitmap(getContext(), resId), padding);
    }

    /** style is a Typeface style: 0 normal, 1 bold, 2 italic. */
    public void setCaption(String caption, int color, int style) {
        setText(caption);
        setCaptionStyle(color, style);
    }

    public void setCaptionStyle(int color, int style) {
        setTextColor(color);
        // Keeps the current font family and changes only the style, so style 1 gives the bold face
        // of the same font.
        setTypeface(getTypeface(), style);
    }

    public void setLabel(String label, TextStyle textStyle, int style) {
        setText(label);
        setTextSize(textStyle.size);
        setCaptionStyle(textStyle.color, style);
    }
}

/*
 * A bold TextView with 8 pixels of padding at the sides and 4 above and below, built in code for
 * the list header.
 */
package a3;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A column title of the list header: bold, with some room around it.
 */
public class HeaderText extends TextView {
    public HeaderText(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
        setPadding(8, 4, 8, 4);
    }
}

/*
 * Adds nothing to LinearLayout. It has only the constructor that layout inflation calls with
 * attributes, so it is built from layout files.
 */
package com.syvenia.mdlExtension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that layouts name by its class, such as the list header that gets its columns
 * in code.
 */
public class mdlLinearLayout extends LinearLayout {
    public mdlLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

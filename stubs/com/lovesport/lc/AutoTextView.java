package com.lovesport.lc;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Stand-in for the maker's screen-scaled TextView: text sizes are design pixels (see ScreenScale),
 * both the one the layout gives and those set with setAutoTextSize.
 */
public class AutoTextView extends TextView {

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Goes through setTextSize, so a subclass that overrides it sees the size too.
        setAutoTextSize(getTextSize());
    }

    public void setAutoTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScale.scale(size));
    }
}

package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for com.hedan.textdrawablelibrary.TextViewDrawable (the "TextDrawable" library is not
 * served by any registry). It is a text view that shows its text and its compound drawables, which
 * is all the app asks of it: setText(CharSequence, BufferType) and
 * setCompoundDrawablesRelativeWithIntrinsicBounds(...) from TextView, and inflation from layouts.
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

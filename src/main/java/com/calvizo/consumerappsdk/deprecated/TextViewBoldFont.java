/*
 * Behaves like AppCompatTextView except that any exception thrown while setting a text color is
 * swallowed. The constructors call setCustomFont, which returns without effect on every path, so
 * the typeface comes from XML attributes or the theme.
 */
package com.calvizo.consumerappsdk.deprecated;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBoldFont extends AppCompatTextView {

    public TextViewBoldFont(Context context) {
        super(context);
        setCustomFont(context);
    }

    public TextViewBoldFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public TextViewBoldFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    private void setCustomFont(Context context) {
        if (context != null && isInEditMode()) {
            return;
        }
    }

    @Override
    public void setTextColor(int color) {
        try {
            super.setTextColor(color);
        } catch (Exception e) {

        }
    }
}

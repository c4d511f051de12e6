/*
 * A text view identical to its AppCompatTextView parent apart from a setTextColor that swallows
 * exceptions. setCustomFont, called by every constructor, does nothing, so the inherited font
 * settings apply unchanged.
 */
package com.calvizo.consumerappsdk.deprecated;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMediumFont extends AppCompatTextView {

    public TextViewMediumFont(Context context) {
        super(context);
        setCustomFont(context);
    }

    public TextViewMediumFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public TextViewMediumFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    /**
     * Intentionally empty here; the font is whatever the layout attributes or theme provide.
     */
    private void setCustomFont(Context context) {
    }

    @Override public void setTextColor(int color)
    {
        // Exceptions from the parent's setTextColor are caught and discarded, so setting a color
        // never throws to the caller.
        try {
            super.setTextColor(color);
        } catch ( Exception e)
        {

        }
    }
}

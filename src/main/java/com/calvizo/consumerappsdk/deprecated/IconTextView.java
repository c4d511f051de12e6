/*
 * The text view CustomDialogBox uses for its icon text. Each constructor calls setCustomFont,
 * which loads a typeface from the app's assets only when the view is rendered in edit mode; on a
 * device, the view keeps its inherited typeface.
 */
package com.calvizo.consumerappsdk.deprecated;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        super(context);
        setCustomFont(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context);
    }

    private void setCustomFont(Context ctx) {
        // the asset font is only applied while in edit mode
        if (ctx == null || !isInEditMode()) {
            return;
        }
        // A missing or unreadable font file is ignored, and the view keeps its current typeface.
        try {
            Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/custom.ttf");
            setTypeface(tf);
        } catch (Exception e) {
        }
    }
}

/*
 * A deprecated text view that maps a small integer font-face code to a text font weight. The code
 * comes from the zfontface attribute when the view is inflated from XML, or from setFontfaceType
 * at run time. Each path applies the weight immediately.
 */
package com.zomato.android.zcommons.legacyViews;

import com.zomato.android.zcommons.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zomato.ui.atomiclib.atom.ZTextView;

@Deprecated
public class ZBaseTextView extends ZTextView {
    public final Context context;
    public int fontFace;

    /**
     * Maps 0 to weight 400, 1 to 500 and 2 to 600. Any other code leaves the current weight
     * untouched. The context argument is not read.
     */
    private void setFontFace(Context context) {
        int fontFace = this.fontFace;
        if (fontFace != 0) {
            if (fontFace != 1) {
                if (fontFace == 2) {
                    setTextFontWeight(600);
                }
            } else {
                setTextFontWeight(500);
            }
        } else {
            setTextFontWeight(400);
        }
    }

    /**
     * Stores the code first because setFontFace reads the field, not a parameter.
     */
    public void setFontfaceType(int fontFace) {
        this.fontFace = fontFace;
        setFontFace(this.context);
    }

    public ZBaseTextView(Context context) {
        super(context);
        this.fontFace = 0;
        this.context = context;
        setFontFace(context);
    }

    public ZBaseTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.fontFace = 0;
        // Reads zfontface with a default of 0, then recycles the TypedArray, which must come after
        // every read from it.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ZBaseTextView);
        this.fontFace = obtainStyledAttributes.getInt(R.styleable.ZBaseTextView_zfontface, 0);
        obtainStyledAttributes.recycle();
        this.context = context;
        setFontFace(context);
    }

    public ZBaseTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.fontFace = 0;
        this.context = context;
        // Same attribute read as the two-argument constructor; the weight is applied only after
        // the field holds the attribute value.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ZBaseTextView);
        this.fontFace = obtainStyledAttributes.getInt(R.styleable.ZBaseTextView_zfontface, 0);
        obtainStyledAttributes.recycle();
        setFontFace(this.context);
    }
}

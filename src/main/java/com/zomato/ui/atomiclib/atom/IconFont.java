/*
 * TextView that draws glyphs from an icon font. Constructors read two boolean attributes, feedback
 * and shadow, then call setupFont. setupFont sets the typeface, turns on anti-aliasing, records
 * the text color, attaches a touch listener when feedback is on, and applies the shadow. Steps
 * that can throw are caught and logged through AtomicLibInit rather than failing construction, and
 * layout editor previews skip all of this.
 */
package com.zomato.ui.atomiclib.atom;

import com.zomato.ui.atomiclib.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public class IconFont extends TextView {

    public boolean enableFeedback;
    public boolean enableShadow;
    public int textColor;
    public final FontWrapper.Fonts fontType = FontWrapper.Fonts.IconFont;

    private FontWrapper.Fonts getTypeFace(){
        return fontType;
    }

    public final void setupFont() {

        try {
            getContext();
            setTypeface(FontWrapper.getTypeface(getTypeFace()));
        } catch (Throwable e) {
            AtomicLibInit.INSTANCE.logException(e);
        }

        //anti aliased font
        setPaintFlags(this.getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        // Captures the color in effect at setup; later setTextColor calls don't update this field.
        textColor = getCurrentTextColor();

        try {
            // Only loadAttributes sets this flag. With the context-only constructor it is still
            // false here, so no listener is attached.
            if (enableFeedback) {
                setOnTouchListener(new IconFontTouchListener(this));
            }
        } catch (Exception e) {
            AtomicLibInit.INSTANCE.logException(e);
        }
        applyShadow();
    }

    public final void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconFont);

        enableFeedback = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_feedback, false);
        enableShadow = typedArray.getBoolean(R.styleable.IconFont_iconfont_enable_shadow, false);
        // The TypedArray is returned to its pool, so both flags must be read before this call.
        typedArray.recycle();
    }

    public final void applyShadow() {
        try {
            if (enableShadow) {
                // Radius 2 with a 1 pixel offset right and down. When shadow is disabled, the same
                // layer is set with a transparent color, which hides any shadow applied earlier.
                setShadowLayer(2f, 1f, 1f, getResources().getColor(R.color.text_shadow));
            } else {
                setShadowLayer(2f, 1f, 1f, getResources().getColor(R.color.color_transparent));
            }
        } catch (Exception e) {
            AtomicLibInit.INSTANCE.logException(e);
        }
    }

    public IconFont(Context context) {
        super(context);
        if (!isInEditMode()) {
            setupFont();
        }
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            loadAttributes(attrs);
            setupFont();
        }
    }

    public IconFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            loadAttributes(attrs);
            setupFont();
        }
    }

    public IconFont(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            loadAttributes(attrs);
            setupFont();
        }
    }

    public boolean getShadowOnIconFont() {
        return enableShadow;
    }

    public void setShadowOnIconfont(boolean enableShadow) {
        // The new flag takes effect at once because applyShadow runs again.
        this.enableShadow = enableShadow;
        applyShadow();
    }

}

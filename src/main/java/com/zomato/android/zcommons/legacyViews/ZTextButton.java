/*
 * A deprecated frame layout that inflates one text view and styles it from a few fields: text,
 * color, size preset, ellipsis mode and all-caps. Constructors fill these fields from defaults or
 * XML attributes and then inflate the layout. updateTextView then pushes every field onto the
 * child, and each setter changes its field and reapplies it. The size preset also picks a font
 * weight and may decide all-caps, unless all-caps was set explicitly by attribute or setter, which
 * allCapsSet records.
 */
package com.zomato.android.zcommons.legacyViews;

import com.zomato.android.zcommons.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

@Deprecated
public class ZTextButton extends FrameLayout {
    public boolean allCaps;
    /**
     * True once all-caps came from XML or from setAllCaps. It stops size presets from overriding
     * that choice.
     */
    public boolean allCapsSet;
    public String buttonText;
    public int ellipsizeType;
    public View layout;
    public int textColor;
    public ZBaseTextView textView;
    public int textSizeType;

    /**
     * Preset 0 uses the internal_textview_ten dimension, 1 sixteen, 2 thirteen, 3 and 4 fifteen,
     * and 5 fourteen, all applied as pixels. Preset 3 sets font face 0 (weight 400) and the others
     * face 2 (weight 600). Preset 0 turns all-caps on and the rest turn it off, but only when it
     * was not set explicitly. Unknown presets change nothing.
     */
    private void setTextSize(ZBaseTextView zBaseTextView) {
        switch (this.textSizeType) {
            case 0:
                zBaseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension3(R.dimen.internal_textview_ten));
                zBaseTextView.setFontfaceType(2);
                // This only updates the field. The view picks it up when updateTextView later
                // calls setAllCaps, which is why setTextSize runs before that call.
                if (!this.allCapsSet) {
                    this.allCaps = true;
                    break;
                }
                break;
            case 1:
                zBaseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension3(R.dimen.internal_textview_sixteen));
                zBaseTextView.setFontfaceType(2);
                if (!this.allCapsSet) {
                    this.allCaps = false;
                    break;
                }
                break;
            case 2:
                zBaseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension3(R.dimen.internal_textview_thirteen));
                zBaseTextView.setFontfaceType(2);
                if (!this.allCapsSet) {
                    this.allCaps = false;
                    break;
                }
                break;
            case 3:
                zBaseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension3(R.dimen.internal_textview_fifteen));
                zBaseTextView.setFontfaceType(0);
                if (!this.allCapsSet) {
                    this.allCaps = false;
                    break;
                }
                break;
            case 4:
                zBaseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension3(R.dimen.internal_textview_fifteen));
                zBaseTextView.setFontfaceType(2);
                if (!this.allCapsSet) {
                    this.allCaps = false;
                    break;
                }
                break;
            case 5:
                zBaseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension3(R.dimen.internal_textview_fourteen));
                zBaseTextView.setFontfaceType(2);
                if (!this.allCapsSet) {
                    this.allCaps = false;
                    break;
                }
                break;
            default:
                break;
        }
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ZTextButton);
        this.buttonText = obtainStyledAttributes.getString(R.styleable.ZTextButton_z_button_text);
        // Falls back to the default text color for the view's context when the attribute is
        // absent.
        this.textColor = obtainStyledAttributes.getColor(R.styleable.ZTextButton_button_text_color, ViewUtils2.INSTANCE.getDefaultTextColor(getContext()));
        this.textSizeType = obtainStyledAttributes.getInt(R.styleable.ZTextButton_z_text_button_size, 0);
        this.allCaps = obtainStyledAttributes.getBoolean(R.styleable.ZTextButton_all_caps, false);
        // hasValue tells an explicit false apart from an absent attribute, which getBoolean alone
        // cannot do.
        this.allCapsSet = obtainStyledAttributes.hasValue(R.styleable.ZTextButton_all_caps);
        this.ellipsizeType = obtainStyledAttributes.getInt(R.styleable.ZTextButton_ellipsize, 0);
        obtainStyledAttributes.recycle();
    }

    /**
     * Without attributes, the text color default is set here instead of by readAttributes, before
     * inflateView consumes it.
     */
    public ZTextButton(@NonNull Context context) {
        super(context);
        this.allCaps = false;
        this.allCapsSet = false;
        this.textSizeType = 0;
        this.buttonText = "";
        this.ellipsizeType = 0;
        this.textColor = ViewUtils2.INSTANCE.getDefaultTextColor(getContext());
        inflateView();
    }

    public ZTextButton(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.allCaps = false;
        this.allCapsSet = false;
        this.textSizeType = 0;
        this.buttonText = "";
        this.ellipsizeType = 0;
        // readAttributes must run before inflateView, because updateTextView reads the fields it
        // fills.
        readAttributes(context, attributeSet);
        inflateView();
    }

    public ZTextButton(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.allCaps = false;
        this.allCapsSet = false;
        this.textSizeType = 0;
        this.buttonText = "";
        this.ellipsizeType = 0;
        readAttributes(context, attributeSet);
        inflateView();
    }

    public ZTextButton(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.allCaps = false;
        this.allCapsSet = false;
        this.textSizeType = 0;
        this.buttonText = "";
        this.ellipsizeType = 0;
        readAttributes(context, attributeSet);
        inflateView();
    }

    public final void inflateView() {
        // Clearing children first keeps a repeated call from stacking a second copy of the layout.
        removeAllViews();
        // With attachToRoot true, the inflater returns this view itself, and button_text is then
        // looked up beneath it.
        this.layout = LayoutInflater.from(getContext()).inflate(R.layout.text_button_layout, this, true);
        updateTextView();
        // Makes the button ignore touches delivered while another window obscures it.
        setFilterTouchesWhenObscured(true);
    }

    public final void updateTextView() {
        if (this.layout != null) {
            this.textView = (ZBaseTextView) this.layout.findViewById(R.id.button_text);
            CharSequence charSequence = this.buttonText;
            // Null or empty text leaves whatever the layout already shows.
            if (!TextUtils.isEmpty(charSequence)) {
                this.textView.setText(charSequence);
            }
            setTextSize(this.textView);
            this.textView.setTextColor(this.textColor);
            if (this.textView != null) {
                // Mode 0 clears ellipsis and allows multiple lines. Modes 1 to 4 force a single
                // line, truncating at the start, the middle, the end, or with a marquee. Other
                // values keep the current setting.
                switch (this.ellipsizeType) {
                    case 0:
                        this.textView.setEllipsize(null);
                        this.textView.setSingleLine(false);
                        break;
                    case 1:
                        this.textView.setEllipsize(TextUtils.TruncateAt.START);
                        this.textView.setSingleLine(true);
                        break;
                    case 2:
                        this.textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        this.textView.setSingleLine(true);
                        break;
                    case 3:
                        this.textView.setEllipsize(TextUtils.TruncateAt.END);
                        this.textView.setSingleLine(true);
                        break;
                    case 4:
                        this.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        this.textView.setSingleLine(true);
                        break;
                    default:
                        break;
                }
            }
            this.textView.setAllCaps(this.allCaps);
        }
    }

    public ZTextView getZTextView() {
        return this.textView;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        // Marks all-caps as explicit so later size presets keep this value.
        this.allCapsSet = true;
        updateTextView();
    }

    public void setButtonText(String text) {
        // Null or empty text is ignored, so this method cannot clear the label, while setText can.
        if (!TextUtils.isEmpty(text)) {
            this.buttonText = text;
            updateTextView();
        }
    }

    public void setColor(int color) {
        this.textColor = color;
        if (this.layout != null) {
            // Looks up the child directly instead of using textView, and changes only the color
            // without a full restyle.
            ZTextView zTextView = (ZBaseTextView) this.layout.findViewById(R.id.button_text);
            if (zTextView != null) {
                zTextView.setTextColor(color);
            }
        }
    }

    public void setText(String text) {
        this.buttonText = text;
        // Sets the text directly, skipping the empty-text check and the restyle that setButtonText
        // performs.
        this.textView.setText(text);
    }

    public void setTextSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        // updateTextView applies the preset again, so the new size, weight and all-caps reach the
        // view together.
        setTextSize(this.textView);
        updateTextView();
    }
}

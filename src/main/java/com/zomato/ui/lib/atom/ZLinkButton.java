/*
 * A deprecated FrameLayout that shows link text over a dashed underline, built from
 * link_button_layout. Each constructor sets default values first. The constructors that take an
 * AttributeSet then read XML values in loadAttributes, and inflateLayout replaces the children
 * before applyStyle styles them according to buttonType. Setters store one field and then call
 * applyStyle again, or inflateLayout again in the case of the text. Styling stops when linkText is
 * empty.
 */
package com.zomato.ui.lib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.utils.ViewVisibilityUtils;

@Deprecated
public class ZLinkButton extends FrameLayout {
    /**
     * Values 0 through 6 pick a branch in applyStyle. Any other value skips the switch but still
     * sets the text, the line limit and the feedback.
     */
    public int buttonType;
    public View dashedLine;
    public String linkText;
    public View rootView;
    public ZTextView textView;
    /**
     * Only a positive value reaches setMaxLines; 0 leaves the text view's own limit in place.
     */
    public int maxLines = 0;
    /**
     * Pixel size read only by button type 5, along with linkColor and underlineColor.
     */
    public int textSize;
    public int linkColor;
    public int underlineColor;

    /**
     * Text appearance type, read only by button type 5. It defaults to 11, the same appearance
     * that type 0 uses.
     */
    public int textViewType;

    public ZLinkButton(@NonNull Context context) {
        super(context);
        this.linkText = "";
        this.buttonType = 0;
        // No attributes are read here, so linkText stays empty and applyStyle returns before
        // styling anything.
        this.textViewType = 11;
        inflateLayout();
    }

    public ZLinkButton(@NonNull Context context, AttributeSet attr) {
        super(context, attr);
        this.linkText = "";
        this.buttonType = 0;
        this.textViewType = 11;
        loadAttributes(context, attr);
        inflateLayout();
    }

    private  void setFeedback(View v) {
        Context context = v.getContext();
        // Sets a foreground feedback drawable built from the theme's color_background_primary.
        v.setForeground(ViewVisibilityUtils.getFeedbackDrawable(ThemeUtils.getThemeColor(R.attr.color_background_primary, context), null, null, null));
    }

    public ZLinkButton(@NonNull Context context, AttributeSet attr, int attrStyle) {
        super(context, attr, attrStyle);
        this.linkText = "";
        this.buttonType = 0;
        this.textViewType = 11;
        loadAttributes(context, attr);
        inflateLayout();
    }

    public ZLinkButton(@NonNull Context context, AttributeSet attr, int attrStyle, int styleRes) {
        super(context, attr, attrStyle, styleRes);
        this.linkText = "";
        this.buttonType = 0;
        this.textViewType = 11;
        loadAttributes(context, attr);
        inflateLayout();
    }

    public final void loadAttributes(Context context, AttributeSet attr) {
        // The TypedArray is recycled once all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.ZLinkButton);
        // getString returns null when the attribute is absent, and applyStyle treats null the same
        // as empty through TextUtils.isEmpty.
        this.linkText = typedArray.getString(R.styleable.ZLinkButton_link_text);
        this.buttonType = typedArray.getInt(R.styleable.ZLinkButton_link_button_type, 0);
        this.textSize = typedArray.getDimensionPixelSize(R.styleable.ZLinkButton_link_text_size, getResources().getDimensionPixelSize(R.dimen.dimen_10));
        // -1 is 0xFFFFFFFF as ARGB, which is opaque white. underlineColor uses the same default.
        this.linkColor = typedArray.getColor(R.styleable.ZLinkButton_link_color, -1);
        this.underlineColor = typedArray.getColor(R.styleable.ZLinkButton_underline_color, -1);
        this.maxLines = typedArray.getInt(R.styleable.ZLinkButton_link_max_lines, 0);
        typedArray.recycle();
        // This inflation runs before the constructor makes its own call to inflateLayout.
        inflateLayout();
    }

    public final void inflateLayout() {
        // Clears the children from any earlier inflation so that repeated calls do not stack
        // copies of the layout.
        removeAllViews();
        // With attachToRoot set to true, inflate returns the parent, so rootView is this
        // ZLinkButton itself.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.link_button_layout, this, true);
        applyStyle();
        // Touches are dropped while another window obscures this view.
        setFilterTouchesWhenObscured(true);
    }

    public final void applyStyle() {
        View view = this.rootView;
        // With empty text the child views are looked up but left unstyled.
        if (view == null) {
            return;
        }
        // These lookups come before the empty-text check, so textView and dashedLine are assigned
        // even when there is no text. setDrawableStart and setDrawableEnd rely on this.
        this.textView = (ZTextView) this.rootView.findViewById(R.id.link_textview);
        this.dashedLine = this.rootView.findViewById(R.id.dashed_line);
        if (TextUtils.isEmpty(this.linkText)) {
            return;
        }
        switch (this.buttonType) {
            case 0:
                this.textView.setTextViewType(11);
                this.textView.setTextColor(getResources().getColor(R.color.z_color_grey));
                this.dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 1:
                this.textView.setTextViewType(14);
                this.textView.setTextColor(getResources().getColor(R.color.z_text_color));
                this.dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 2:
                this.textView.setTextViewType(12);
                this.textView.setTextColor(getResources().getColor(R.color.z_text_color));
                this.dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 3:
                this.textView.setTextColor(getResources().getColor(R.color.sushi_grey_600));
                this.textView.setTextViewType(24);
                this.dashedLine.setBackground(getResources().getDrawable(R.drawable.dashed_line));
                break;
            case 4:

                this.textView.setTextColor(getResources().getColor(R.color.sushi_white));
                this.textView.setTextViewType(24);
                // mutate() gives this view its own copy of the drawable's state, so setStroke does
                // not change the shared dashed_line drawable. The casts require that resource to
                // be a LayerDrawable with a GradientDrawable layer whose id is dashed_line.
                LayerDrawable mSeekbarThumbDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.dashed_line).mutate();
                GradientDrawable shape = (GradientDrawable) mSeekbarThumbDrawable.findDrawableByLayerId(R.id.dashed_line);
                // The width is 1dp converted to pixels, for example 3px at a density of 3. The
                // dash is 10 and the gap is 5, both in pixels.
                shape.setStroke(ViewUtils2.INSTANCE.dpToPx(1, getContext()), getResources().getColor(R.color.sushi_white), 10, 5);
                this.dashedLine.setBackground(mSeekbarThumbDrawable);
                break;
            case 5:
                // textSize holds raw pixels.
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.textSize);
                this.textView.setTextColor(this.linkColor);
                this.textView.setTextViewType(this.textViewType);
                LayerDrawable mSeekbarThumbDrawable2 = (LayerDrawable) getResources().getDrawable(R.drawable.dashed_line).mutate();
                GradientDrawable shape2 = (GradientDrawable) mSeekbarThumbDrawable2.findDrawableByLayerId(R.id.dashed_line);
                // Same as type 4 but with a dash and gap of 5 and 5, using underlineColor, which
                // defaults to white.
                shape2.setStroke(ViewUtils2.INSTANCE.dpToPx(1, getContext()), this.underlineColor, 5, 5);
                this.dashedLine.setBackground(mSeekbarThumbDrawable2);
                break;
            case 6:
                // Type 6 sets uppercase text in the theme's brandColor over red_dashed_line.
                this.textView.setAllCaps(true);
                this.textView.setTextViewType(21);
                this.textView.setTextColor(ThemeUtils.getThemeColor(R.attr.brandColor, getContext()));
                this.dashedLine.setBackground(getResources().getDrawable(R.drawable.red_dashed_line));
                break;
        }
        // The text is set after the switch for every buttonType, including values outside 0
        // through 6.
        this.textView.setText(this.linkText);
        int i = this.maxLines;
        if (i > 0) {
            this.textView.setMaxLines(i);
        }
        // The feedback foreground is applied again on each styling pass.
        setFeedback(this.rootView);
    }

    public void setDrawableEnd(String drawableName) {
        // textView is already set at this point because every constructor inflates, which runs
        // applyStyle's lookup.
        this.textView.setTextDrawableEnd(drawableName);
    }

    public void setDrawableStart(String drawableName) {
        this.textView.setTextDrawableStart(drawableName);
    }

    public void setLinkColor(int color) {
        this.linkColor = color;
        // Only button type 5 reads linkColor. The style is applied again without inflating new
        // children.
        applyStyle();
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
        // Inflating again gives new children, so styling left by the previous text is discarded
        // before applyStyle runs.
        inflateLayout();
    }

    public void setLinkUnderlineColor(int color) {
        this.underlineColor = color;
        applyStyle();
    }

    public void setTextViewType(int type) {
        this.textViewType = type;
        // This has a visible effect only when buttonType is 5.
        applyStyle();
    }
}

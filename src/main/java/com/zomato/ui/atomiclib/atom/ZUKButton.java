/*
 * A button view built on RelativeLayout that inflates new_zuk_button and styles it from a small
 * set of int codes: buttonType picks the shape and background style, buttonSize the dimensions and
 * text size, and buttonColor the fill colour. State lives in the public fields. Each setter stores
 * its value and then calls refreshViews, which re-applies everything from those fields.
 * refreshViews calls updateLayoutParams, setEnabled and setupBackgroundImage, and then sets the
 * title, subtitle and icon. updateLayoutParams runs again in onAttachedToWindow, because layout
 * params can be missing before the view has a parent. setEnabled swaps backgrounds and text styles
 * and can keep the view clickable while it is drawn as disabled.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.utils.ViewVisibilityUtils;
import com.zomato.zimageloader.ZImageLoader;

public class ZUKButton extends RelativeLayout {

    /**
     * The disabled background passes two identical colours, so the gradient this orientation
     * builds paints one solid colour.
     */
    public static final GradientDrawable.Orientation GRADIENT_ORIENTATION = GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * Both radii are read in every constructor; getButtonCornerRadius picks the large one for
     * types 2, 3 and 4 and the small one for all others.
     */
    public final int mSmallCornerRadius;
    public final int mLargeCornerRadius;
    public ButtonViews views;
    /**
     * Codes used here: 1 gives a transparent fill with a primary-coloured outline and text, 2/3/4
     * give the pill-shaped variants with a left icon and separator, and anything else gives a fill
     * in the primary colour.
     */
    public int buttonType = 0;
    /**
     * Codes 0 to 5 are read by updateLayoutParams and refreshViews; any other value leaves the
     * layout params and text size untouched.
     */
    public int buttonSize = 0;
    /**
     * Both this and subText may become null when the XML attribute is absent, because
     * TypedArray.getString returns null; the TextUtils.isEmpty checks treat null as empty.
     */
    public CharSequence primaryText = "";
    public String subText = "";
    public String icon = "";
    public int backgroundImageRes;
    /**
     * When true and spannableText is non-null, refreshViews shows spannableText instead of
     * primaryText.
     */
    public boolean useSpannable = false;
    public Spannable spannableText;
    // -2147483647 marks a value that was not set
    public int buttonColor = -2147483647;
    public int customWidth = -2147483647;
    public int customHeight = -2147483647;
    /**
     * The requested state, drawn by setEnabled; the framework enabled flag can differ from it when
     * clickableIfDisabled is set.
     */
    public boolean enabled = true;
    public boolean clickableIfDisabled = false;

    public ZUKButton(Context context) {
        super(context);
        mSmallCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);
        mLargeCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.size_26);
        initViews();
    }

    public ZUKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSmallCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);
        mLargeCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.size_26);
        // The XML values are read into the fields before initViews so that the first refreshViews
        // draws them; recycle in finally returns the TypedArray even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZUKButton);
        try {
            buttonType = a.getInt(R.styleable.ZUKButton_zuk_button_type, 0);
            buttonSize = a.getInt(R.styleable.ZUKButton_zuk_button_size, 0);
            primaryText = a.getString(R.styleable.ZUKButton_primary_text);
            subText = a.getString(R.styleable.ZUKButton_sub_text);
            icon = a.getString(R.styleable.ZUKButton_left_icon);
            enabled = a.getBoolean(R.styleable.ZUKButton_zuk_enabled, true);
            // Only this constructor falls back to ViewUtils2's default gradient colour; the other
            // two leave the sentinel, which getPrimaryColor maps to the theme's colorAccent
            // through its default branch.
            buttonColor = a.getInt(R.styleable.ZUKButton_zuk_gradient_color, ViewUtils2.INSTANCE.getDefaultGradientColor(getContext()));
            customWidth = a.getDimensionPixelOffset(R.styleable.ZUKButton_custom_width, -2147483647);
            customHeight = a.getDimensionPixelOffset(R.styleable.ZUKButton_custom_height, -2147483647);
        } finally {
            a.recycle();
        }
        initViews();
    }

    public ZUKButton(Context context, int type) {
        super(context);
        mSmallCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);
        mLargeCornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.size_26);
        buttonType = type;
        initViews();
    }

    private int getButtonCornerRadius() {
        return (buttonType == 3 ||
                buttonType == 2 ||
                buttonType == 4) ?
                mLargeCornerRadius : mSmallCornerRadius;
    }

    /**
     * Maps the buttonColor code to a colour; for example code 2 reads themeColor500 from the
     * theme, while code 5, the sentinel or any unlisted code reaches the colorAccent fallback.
     */
    private int getPrimaryColor() {

        switch (buttonColor) {
            case 0:
                return getContext().getResources().getColor(R.color.sushi_green_500);
            case 1:
                return getContext().getResources().getColor(R.color.sushi_blue_500);
            case 2:
                Context context = getContext();
                return ViewUtils2.INSTANCE.getColorFromAttr(R.attr.themeColor500, context);
            case 3:
                return getContext().getResources().getColor(R.color.sushi_grey_500);
            case 4:
                return getContext().getResources().getColor(R.color.sushi_yellow_500);
            case 6:
                return getContext().getResources().getColor(R.color.sushi_black);
            case 7:
                return getContext().getResources().getColor(R.color.sushi_grey_500);
            case 8:
                return getContext().getResources().getColor(R.color.sushi_white);
            default:
                return ViewUtils2.INSTANCE.getColorFromAttr(android.R.attr.colorAccent, getContext());
        }
    }

    /**
     * Overload taking a View; calls with a number, such as setElevation(0) or
     * setElevation(pixels), resolve to View.setElevation(float) instead.
     */
    private void setElevation(View view) {
        view.setElevation(getContext().getResources().getDimension(R.dimen.elevation_small));
    }

    /**
     * Sets a ripple as the foreground, so press feedback draws over whatever background setEnabled
     * or refreshViews chose.
     */
    private void setFilledButtonFeedback(final View view) {
        /** Add feedback to the filled buttons */
        int ripple = R.drawable.rounded_feedback_ripple_white_overlay;
        if((buttonType == 3) || (buttonType == 2) || (buttonType == 4)){
            // For Login/ Sign Up Page
            ripple = R.drawable.rounded_feedback_ripple_white_overlay_for_login_button;
        }
        view.setForeground(getContext().getResources().getDrawable(ripple));
    }

    /**
     * Also used by setTitle to rebuild the button; removeAllViews first keeps repeated calls from
     * stacking a second inflated layout inside this view.
     */
    public final void initViews() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.new_zuk_button, this, true);
        // The views holder must exist before refreshViews or setEnabled run, because both
        // dereference its child views.
        views = new ButtonViews(view);
        refreshViews();
    }

    /**
     * Only sizes 1 and 4 set a width; for example size 0 fixes the height at size_52 and keeps
     * whatever width the parent gave.
     */
    public final void updateLayoutParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view is added to a parent there are no params yet, so nothing is applied;
        // onAttachedToWindow repeats the call once params exist.
        if (params == null) {
            return;
        }

        switch (buttonSize) {
            case 1:
                params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.size_140);
                params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.size_52);
                break;
            case 0:
                params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.size_52);
                break;
            case 2:
                params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.size_44);
                break;
            case 4:
                params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.size_64);
                params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_loose);
                break;
            // Each custom dimension is applied on its own; a missing customHeight falls back to
            // size_44, while a missing customWidth keeps the current width.
            case 5:
                if (customWidth != -2147483647) {
                    params.width = customWidth;
                }
                if (customHeight != -2147483647) {
                    params.height = customHeight;
                } else {
                    params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.size_44);
                }
                break;
            // Both custom dimensions are required here; for example customWidth set with
            // customHeight at the sentinel changes neither.
            case 3:
                if (customWidth != -2147483647 && customHeight != -2147483647) {
                    params.height = customHeight;
                    params.width = customWidth;
                }
        }
        // Params are written back even when the size code matched no case, which asks for a new
        // layout pass.
        setLayoutParams(params);
    }

    public final void refreshViews() {
        // Centred by default; the login types 2/3/4 switch to CENTER_VERTICAL further down so the
        // icon and text line up from the start edge.
        setGravity(Gravity.CENTER);
        switch (buttonSize) {
            case 2:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_15));
                break;
            case 4:
                views.titleView.setTextSize(getResources().getDimension(R.dimen.padding_very_small));
                views.titleView.setAllCaps(true);
                break;
            case 5:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_extra));
                views.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_macro));
                break;
        }
        updateLayoutParams();
        // setEnabled draws the default background and text colours first; the type branches below
        // then replace the background.
        setEnabled(enabled);
        final float corner = getButtonCornerRadius();
        // Eight values give each of the four corners an x and a y radius.
        float corners[] = {corner, corner, corner, corner, corner, corner, corner, corner};
        if (buttonType == 1) {
            if (enabled) {
                views.titleView.setTextColor(getPrimaryColor());
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), corners, getPrimaryColor(),
                        getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
            } else {
                views.titleView.setTextColor(getContext().getResources().getColor(R.color.z_color_button_grey));
                ViewUtils2.INSTANCE.setRoundedBackground(this, getContext().getResources().getColor(R.color.color_transparent), corner,
                        getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano), null, null);
            }
        } else if (buttonType == 3 ||
                buttonType == 2 ||
                buttonType == 4) {
            // Types 2, 3 and 4 first get a primary-colour outline, which the type-specific block
            // below replaces with its own outline colour and separator colour.
            float[] newCorners = {mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius};
            setGravity(Gravity.CENTER_VERTICAL);
            views.iconFont.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.size_24), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.padding_big), 0);
            views.verticalLayout.setGravity(Gravity.START);
            ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), newCorners, getPrimaryColor(),
                    getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
            views.iconFont.setTextSize(getContext().getResources().getDimensionPixelOffset(R.dimen.iconfont_size_sixdp));
            views.separatorView.setVisibility(VISIBLE);
            if (buttonType == 2) {
                float[] newCornerRadius = {mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius};
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), newCornerRadius,
                        getContext().getResources().getColor(R.color.color_google), getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
                views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_google_dark));
            } else if (buttonType == 3) {
                setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook));
                float[] newCornerRadius = {mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius};
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), newCornerRadius,
                        getContext().getResources().getColor(R.color.color_facebook), getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
                views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook_dark));
            } else if (buttonType == 4) {
                float[] newCornerRadius = {mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius, mLargeCornerRadius};
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), newCornerRadius,
                        getContext().getResources().getColor(R.color.sushi_color_dark_grey), getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
                views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_sign_up_dark));
            }
        } else {
            // Filled buttons keep the same icon padding as the login types but keep centre
            // gravity.
            views.iconFont.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.size_24), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.padding_big), 0);
            if (!enabled) {
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getContext().getResources().getColor(R.color.sushi_grey_200), corners,
                        getContext().getResources().getColor(R.color.sushi_grey_200), getContext().getResources().getColor(R.color.sushi_grey_200),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
                // Calling setEnabled after the grey background means its disabled gradient, which
                // also clears the touch listener, is the background left in place.
                setEnabled(false);
                // Called for both states because setupBackgroundImage hides the image itself
                // whenever the button is disabled.
                setupBackgroundImage(backgroundImageRes);
            } else {
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getPrimaryColor(), corners,
                        getPrimaryColor(), getPrimaryColor(), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
                setEnabled(true);
                setupBackgroundImage(backgroundImageRes);
            }
        }
        // The spannable wins only in spannable mode; an empty spannable hides the title even when
        // primaryText has text.
        if (spannableText != null && useSpannable) {
            if (!TextUtils.isEmpty(spannableText.toString())) {
                views.titleView.setText(spannableText);
                views.titleView.setVisibility(VISIBLE);
            } else {
                views.titleView.setVisibility(GONE);
            }
        } else if (!TextUtils.isEmpty(primaryText)) {
            views.titleView.setText(primaryText);
            views.titleView.setVisibility(VISIBLE);
        } else {
            views.titleView.setVisibility(GONE);
        }

        // An empty or null subtitle or icon hides that view, so clearing a value through its
        // setter removes it from the layout.
        if (!TextUtils.isEmpty(subText)) {
            views.subtitleView.setText(subText);
            views.subtitleView.setVisibility(VISIBLE);
        } else {
            views.subtitleView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(icon)) {
            views.iconFont.setText(icon);
            views.iconFont.setVisibility(VISIBLE);
        } else {
            views.iconFont.setVisibility(GONE);
        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the size rules that could not be applied during construction because the view
        // had no layout params then.
        updateLayoutParams();
    }

    /**
     * Unlike the other setters this does not call refreshViews; it only loads or hides the image.
     */
    public void setBackgroundImageResource(int backgroundImageRes) {
        this.backgroundImageRes = backgroundImageRes;
        setupBackgroundImage(backgroundImageRes);
    }

    /**
     * Same effect as setGradientColor; both store the colour code and redraw.
     */
    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        refreshViews();
    }

    public void setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;
        refreshViews();
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
        refreshViews();
    }

    public void setButtonSubText(String subText) {
        this.subText = subText;
        refreshViews();
    }

    /**
     * Switches out of spannable mode so the plain text is shown even if a spannable was set
     * before.
     */
    public void setButtonPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        this.useSpannable = false;
        this.spannableText = null;
        refreshViews();
    }

    /**
     * Only the framework flag is updated; the disabled look drawn by the last setEnabled stays as
     * it is.
     */
    public void setClickableIfDisabled(boolean clickableIfDisabled) {
        this.clickableIfDisabled = clickableIfDisabled;
        super.setEnabled(enabled || clickableIfDisabled);
    }

    /**
     * A null drawable is ignored; otherwise the touch listener is removed along with the
     * background.
     */
    public void setCustomBackgroundGradient(Drawable drawable) {
        if (drawable != null) {
            setBackground(drawable);
            setOnTouchListener(null);
        }
    }

    private void setupBackgroundImage(int id) {
        // A disabled button never shows the image, whatever resource id was stored.
        if (!enabled) {
            id = 0;
        }
        ImageView imageView = (ImageView) findViewById(R.id.background_image);
        if (id == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            // The image stays visible while loading; BackgroundImageListener hides it again if the
            // load fails.
            ZImageLoader.loadButtonImage(imageView, null, id, 0, new BackgroundImageListener(imageView), null);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // For example enabled false with clickableIfDisabled true leaves the view clickable while
        // the rest of this method draws it disabled.
        super.setEnabled(enabled || clickableIfDisabled);
        this.enabled = enabled;
        final float radius = getButtonCornerRadius();
        if (!this.enabled) {
            applyDisabledTextStyle(views.titleView);
            applyDisabledTextStyle(views.subtitleView);
            // Removes the shadow; the int 0 widens to float and calls View.setElevation.
            setElevation(0);
            if (buttonType == 1) {
                ViewUtils2.INSTANCE.setRoundedBackground(this, getContext().getResources().getColor(R.color.color_transparent), radius, getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano), null, null);
            } else {
                // Disabled button style for non-transparent buttons
                int buttonCornerRadius = getButtonCornerRadius();
                // Non-outline buttons get a solid disabled2 fill with a white ripple, installed
                // through setCustomBackgroundGradient, which also clears any touch listener.
                int[] colors = {getContext().getResources().getColor(R.color.sushi_color_disabled2),
                        getContext().getResources().getColor(R.color.sushi_color_disabled2)};
                GradientDrawable gradientDrawable = new GradientDrawable(GRADIENT_ORIENTATION, colors);
                gradientDrawable.setCornerRadius(buttonCornerRadius);
                setCustomBackgroundGradient(ViewVisibilityUtils.getRippleDrawable(getContext().getResources().getColor(R.color.white_feedback_color),
                        gradientDrawable, null, null));
            }
        } else {
            final float[] corners = {radius, radius, radius, radius, radius, radius, radius, radius};
            applyEnabledTextStyle(views.titleView);
            applyEnabledTextStyle(views.subtitleView);
            if (buttonType == 1) {
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getContext().getResources().getColor(R.color.color_transparent), corners, getPrimaryColor(),
                        getContext().getResources().getColor(R.color.z_color_divider), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
            } else {
                // Filled buttons get elevation_small as their shadow; outline buttons skip this
                // step.
                setElevation(this);
                ViewUtils2.INSTANCE.setRoundedRippleBackground(this, getPrimaryColor(), corners, getPrimaryColor(), getPrimaryColor(), getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
            }
            // Login types 2 and 3 set elevation_small again, read as a whole number of pixels.
            if (buttonType == 3 || buttonType == 2) {
                // Shadow for the login buttons
                setElevation(getContext().getResources().getDimensionPixelOffset(R.dimen.elevation_small));
            }
            // Runs for every enabled button, so the foreground ripple is re-applied each time the
            // state is set to enabled.
            setFilledButtonFeedback(this);
        }
    }

    /**
     * Null views are skipped; the grey text gets a two-pixel translucent white shadow offset one
     * pixel down.
     */
    public final void applyDisabledTextStyle(TextView view) {
        if (view == null) {
            return;
        }
        view.setTextColor(getContext().getResources().getColor(R.color.sushi_grey_500));
        view.setShadowLayer(2, 0, 1, getContext().getResources().getColor(R.color.color_white_trans_ninety));
    }

    /**
     * Outline buttons use the primary colour for text; filled buttons use white, or yellow when
     * buttonColor is 6, which getPrimaryColor maps to black.
     */
    public final void applyEnabledTextStyle(TextView view) {
        if (view == null) {
            return;
        }
        if (buttonType == 1) {
            view.setTextColor(getPrimaryColor());
        } else {
            if (buttonColor == 6) {
                view.setTextColor(getContext().getResources().getColor(R.color.sushi_yellow_500));
            } else {
                view.setTextColor(getContext().getResources().getColor(R.color.sushi_white));
            }
        }
        // A zero radius clears the shadow that applyDisabledTextStyle may have set.
        view.setShadowLayer(0, 0, 0, 0);
    }

    public void setGradientColor(int buttonColor) {
        this.buttonColor = buttonColor;
        refreshViews();
    }

    public void setIcon(String icon) {
        this.icon = icon;
        refreshViews();
    }

    /**
     * Keeps primaryText; switching back to plain text needs setButtonPrimaryText, which clears
     * this mode.
     */
    public void setSpannable(Spannable spannableText) {
        this.useSpannable = true;
        this.spannableText = spannableText;
        refreshViews();
    }

    /**
     * Acts on the current subtitle view directly and is lost if initViews later inflates a new
     * one.
     */
    public void setSubtitleAllCaps(boolean allCaps) {
        views.subtitleView.setAllCaps(allCaps);
    }

    /**
     * Empty or null titles are ignored, and the spannable mode is not cleared, so a set spannable
     * still takes precedence.
     */
    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            this.primaryText = title;
            // Rebuilds the whole layout instead of calling refreshViews, which also drops
            // view-level changes such as setSubtitleAllCaps.
            initViews();
        }
    }

    /**
     * Looks up the children of the inflated layout once per initViews, so refreshViews and
     * setEnabled reuse the same references.
     */
    public class ButtonViews {
        public final LinearLayout verticalLayout;
        public final IconFont iconFont;
        public final TextView titleView;
        public final TextView subtitleView;
        public final View separatorView;
        public final View mainLayout;

        public ButtonViews(View view) {
            verticalLayout = (LinearLayout) view.findViewById(R.id.vertical_button_layout);
            iconFont = (IconFont) view.findViewById(R.id.left_iconfont);
            titleView = (TextView) view.findViewById(R.id.title_textview);
            subtitleView = (TextView) view.findViewById(R.id.subtitle_textview);
            ZProgressView progressView = (ZProgressView) view.findViewById(R.id.zprogressview);
            separatorView = view.findViewById(R.id.vertical_separator);
            mainLayout = view.findViewById(R.id.main_layout);
        }
    }

    /**
     * Static, so the callback holds only the ImageView and not the button itself.
     */
    private static class BackgroundImageListener implements ZImageLoader.ImageLoadCallback {

        private final ImageView imageView;

        public BackgroundImageListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onLoadStarted() {
        }

        /**
         * Shows the loaded bitmap and makes the view visible again in case a failed load had
         * hidden it.
         */
        @Override
        public void onResourceReady(Bitmap bitmap) {
            this.imageView.setVisibility(VISIBLE);
            this.imageView.setImageBitmap(bitmap);
        }

        /**
         * A failed load hides the image so the button's own background shows through.
         */
        @Override
        public void onLoadFailed(Exception e, java.util.List<? extends Throwable> stackTrace) {
            this.imageView.setVisibility(GONE);
        }
    }
}

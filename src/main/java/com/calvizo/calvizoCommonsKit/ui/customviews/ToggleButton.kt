/*
 * A two-state button built on a FrameLayout around an inflated text view and image view. Each
 * state has its own label and icon text, and the text color and background follow both the state
 * and a FILL or OUTLINE style. The XML constructors fill the fields through readAttributes first;
 * initView then inflates the layout, wires the click handler and draws the first state. A click
 * either flips the state through toggle or, for a ToggleButtonBeforeToggleListener, passes the
 * click to that listener instead. setButtonState redraws text, colors and background from
 * selectedState, and it does so by calling updateTextColor and updateText.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.CustomTypefaceSpan
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import java.util.Locale

class ToggleButton : FrameLayout {
    var mText: String? = null
    var mSelectedText: String? = null
    var iconText: String? = null
    var selectedIconText: String? = null
    /**
     * Holds what inflate returns with attachToRoot true, which is this view itself, not the
     * layout's top child.
     */
    var mRootView: View? = null
    /**
     * Used as the fill when selected in FILL style, as the text color when unselected in FILL
     * style, and as the stroke when selected in OUTLINE style; the unselected stroke also falls
     * back to it.
     */
    var mGradientColor: Int = 0
    var allCaps: Boolean = true
    /**
     * Only setButtonState turns this into visuals, so setters that change it without calling
     * setButtonState leave the old look on screen.
     */
    private var selectedState: Boolean = false
    /**
     * When true, toggle and setSelectedState animate the redraw, and toggle also refuses to flip
     * while offline if the action is network dependent.
     */
    var canAnimate: Boolean = false
    private var actionNetworkDependent: Boolean = false

    private var textView: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var cornerRadius: Float = 0f
    private var textSize: Float = 0f
    private var clickListener: ToggleButtonClickListener? = null
    private var buttonStyle: ButtonStyle? = null
    /**
     * -1 marks "not set"; readAttributes uses it as the default, so a missing attribute makes
     * getUnfilledStrokeColor return the gradient color.
     */
    private var unfilledStrokeColor = -1

    // Falls back to the gradient color when no stroke color was set
    fun getUnfilledStrokeColor(): Int {
        return if (unfilledStrokeColor == -1) getGradientColor() else unfilledStrokeColor
    }

    enum class ButtonStyle {
        FILL,
        OUTLINE
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * Builds the button in code. The selected text always becomes the given text, because
     * mSelectedText is still null when it is checked. buttonStyle stays null and cornerRadius and
     * textSize stay 0, so updateTextColor keeps the layout's text color, a selected state sets no
     * background, and the layout's text size is kept.
     */
    constructor(
        context: Context,
        text: String?,
        iconText: String?,
        selectedIconText: String?
    ) : super(context) {
        this.mText = text
        if (TextUtils.isEmpty(mSelectedText)) mSelectedText = this.mText
        this.iconText = iconText
        this.selectedIconText = selectedIconText
        this.mGradientColor = ResourceUtils.getColor2(R.color.z_pastel_green)
        this.canAnimate = false
        this.selectedState = false
        this.actionNetworkDependent = false
        initView(context)
    }

    /**
     * Attributes must be read before initView, because initView draws from the fields that
     * readAttributes fills.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        initView(context)
    }

    // Reading from XML
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
        initView(context)
    }

    // Reading from XML
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
        initView(context)
    }

    fun getGradientColor(): Int {
        return mGradientColor
    }

    fun getSelectedText(): String? {
        return mSelectedText
    }

    fun getText(): String? {
        return mText
    }

    fun getSelectedState(): Boolean {
        return selectedState
    }

    /**
     * Redraws everything from selectedState. The delayed transition starts before the text and
     * background change, so those changes are the ones animated. A selected FILL button gets a
     * rounded fill in the gradient color inside a ripple. A selected OUTLINE button gets a light
     * fill with a gradient-colored stroke of width 2.
     */
    private fun setButtonState(enableAnimation: Boolean) {
        updateTextColor()

        if (selectedState) {
            if (enableAnimation) {
                TransitionManager.beginDelayedTransition(this)
            }
            updateText()
            if (buttonStyle == ButtonStyle.FILL) {
                val fillColor: Int = getGradientColor()
                // GradientDrawable takes an x and a y radius for each corner, so eight equal
                // values round all four corners evenly.
                val cornerRadiiArray = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
                val rippleColor: Int = ResourceUtils.getColor2(R.color.white_feedback_color)
                val backgroundShape = GradientDrawable()
                backgroundShape.shape = GradientDrawable.RECTANGLE
                backgroundShape.setColor(fillColor)
                backgroundShape.cornerRadii = cornerRadiiArray
                val rippleDrawable = ViewVisibilityUtils.createRippleDrawable(
                    rippleColor,
                    backgroundShape,
                    cornerRadiiArray,
                    cornerRadiiArray
                )
                background = rippleDrawable
            } else if (buttonStyle == ButtonStyle.OUTLINE) {
                val backgroundColor: Int = ResourceUtils.getColor2(R.color.sushi_green_050)
                val rippleColor: Int = ResourceUtils.getColor2(R.color.white_feedback_color)
                ViewBackgroundUtils.setRippleBackground(
                    this,
                    backgroundColor,
                    cornerRadius,
                    getGradientColor(),
                    rippleColor,
                    2
                )
            }
        } else {
            if (enableAnimation) {
                TransitionManager.beginDelayedTransition(this)
            }
            updateText()
            // The unselected look is the same in every style, including when buttonStyle is null.
            ViewBackgroundUtils.setStrokedBackground(
                this,
                ResourceUtils.getColor2(R.color.color_white),
                cornerRadius,
                getUnfilledStrokeColor(),
                ResourceUtils.getDimensionPixelOffset2(R.dimen.qd_padding_1)
            )
        }
    }

    /**
     * FILL text is white on the filled background and gradient-colored otherwise; OUTLINE text is
     * black in both states; with no style the color is left as it is. textView must already have
     * been set by initView.
     */
    fun updateTextColor() {
        when (buttonStyle) {
            ButtonStyle.FILL -> {
                textView!!.setTextColor(
                    if (selectedState) ResourceUtils.getColor2(R.color.color_white) else getGradientColor()
                )
            }

            ButtonStyle.OUTLINE -> {
                textView!!.setTextColor(ResourceUtils.getColor2(R.color.sushi_black))
            }

            else -> Unit
        }
    }

    /**
     * Fills fields from the ZUKToggleButton attributes and touches no views. Empty selected text
     * falls back to the normal text. After that, any selected text or icon text that is still null
     * becomes an empty string, while mText itself may stay null.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ZUKToggleButton)
        mText = a.getString(R.styleable.ZUKToggleButton_toggle_text)
        mSelectedText =
            a.getString(R.styleable.ZUKToggleButton_selected_toggle_text)

        if (TextUtils.isEmpty(mSelectedText)) mSelectedText = mText
        iconText = a.getString(R.styleable.ZUKToggleButton_toggle_icon)
        selectedIconText =
            a.getString(R.styleable.ZUKToggleButton_selected_toggle_icon)
        mGradientColor = a.getColor(
            R.styleable.ZUKToggleButton_zuk_toggle_color,
            ResourceUtils.getColor2(R.color.z_pastel_green)
        )
        canAnimate = a.getBoolean(R.styleable.ZUKToggleButton_can_animate, false)
        cornerRadius = a.getDimension(
            R.styleable.ZUKToggleButton_corner_radius_size,
            ResourceUtils.getDimension3(R.dimen.size_100)
        )
        textSize = a.getDimension(
            R.styleable.ZUKToggleButton_text_size,
            ResourceUtils.getDimension3(R.dimen.qd_margin_10)
        )
        selectedState = a.getBoolean(R.styleable.ZUKToggleButton_selected_state, false)
        allCaps = a.getBoolean(R.styleable.ZUKToggleButton_zuk_toggle_all_caps, true)
        actionNetworkDependent =
            a.getBoolean(R.styleable.ZUKToggleButton_action_network_dependent, false)
        unfilledStrokeColor = a.getColor(
            R.styleable.ZUKToggleButton_zuk_unfilled_stroke_color,
            -1
        )
        // button_style is read as an enum ordinal: 0 is FILL, 1 is OUTLINE, and any other value
        // throws IndexOutOfBoundsException.
        buttonStyle = ButtonStyle.entries[a.getInt(
            R.styleable.ZUKToggleButton_button_style,
            ButtonStyle.FILL.ordinal
        )]
        // All reads come before recycle, because the TypedArray must not be used after it is
        // recycled.
        a.recycle()
        if (getSelectedText() == null) {
            mSelectedText = ""
        }
        if (iconText == null) {
            iconText = ""
        }
        if (selectedIconText == null) {
            selectedIconText = ""
        }
    }

    /**
     * Clearing the children first stops a repeat call from stacking a second copy of the layout.
     */
    fun initView(context: Context) {
        removeAllViews()

        mRootView = LayoutInflater.from(context).inflate(R.layout.zuk_toggle_layout, this, true)
        textView = mRootView?.findViewById(R.id.button_textview)
        imageView = mRootView?.findViewById(R.id.image)
        textView!!.isAllCaps = false

        // On a network-dependent button, an offline click only shows a toast. A
        // ToggleButtonBeforeToggleListener gets the click in place of a toggle, so the state
        // changes only if that listener calls toggle or setSelectedState. Any other listener, or
        // none, toggles at once.
        setOnClickListener {
            if (actionNetworkDependent && !NetworkUtils.isNetworkAvailable(context)) {
                CalvizoUiHelpers.showResourceToast(R.string.emptycases_no_internet, 0, "getString(...)")
                return@setOnClickListener
            }

            when (val listener = clickListener) {
                is ToggleButtonBeforeToggleListener -> listener.onBeforeToggle(this)
                else -> toggle()
            }
        }
        // A textSize of 0, as in the constructors without attributes, keeps the size from the
        // layout.
        if (this.textSize > 0f) textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize)

        updateTextColor()
        selectedState = selectedState
        // The first draw is never animated.
        setButtonState(false)
    }

    /**
     * Builds the label for the current state. The state's icon string gets an icon-font span,
     * white under FILL and black otherwise, and is then placed into the state's text.
     */
    fun updateText() {
        val iconString = if (selectedState) {
            selectedIconText
        } else {
            iconText
        }
        val textData = if (selectedState) {
            getSelectedText()
        } else {
            getText()
        }
        val textView = textView!!

        val allCaps = allCaps
        val iconSpannable = SpannableString(iconString ?: "")
        var finalText: CharSequence = iconSpannable
        iconSpannable.setSpan(
            CustomTypefaceSpan(
                ThemeUtils.getThemeTypeface(R.attr.fontFamilyIcon, context),
                ResourceUtils.getColor2(
                    if (buttonStyle === ButtonStyle.FILL) R.color.color_white else R.color.sushi_black
                ),
                ResourceUtils.getDimension3(R.dimen.qd_margin_10)
            ), 0, iconSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // With empty or null text the label is the icon alone.
        if (!TextUtils.isEmpty(textData)) {
            val text = if (allCaps) {
                textData!!.uppercase(Locale.getDefault())
            } else {
                textData
            }
            val clickableText = SpannableStringBuilder(text)
            // The index is searched in the already uppercased string, so it matches the builder's
            // content. Only the first '$' is replaced: "Add $ now" with allCaps becomes "ADD ",
            // then the icon, then " NOW". Text with no '$' shows no icon.
            val index = text!!.indexOf("$")
            if (index >= 0) {
                clickableText.replace(index, index + 1, finalText)
            }
            finalText = clickableText
        }

        textView.text = finalText
    }

    /**
     * The early return needs all three conditions: network dependent, animated and offline. A
     * click that reaches here has already passed the same network check.
     */
    fun toggle() {
        if (actionNetworkDependent && canAnimate && !NetworkUtils.isNetworkAvailable(context)) {
            return
        }
        this.selectedState = !this.selectedState
        setButtonState(canAnimate)
    }

    fun setActionNetworkDependent(actionNetworkDependent: Boolean) {
        this.actionNetworkDependent = actionNetworkDependent
    }

    /**
     * Changes the state without redrawing. The view keeps the old look until setButtonState runs,
     * for example through setSelectedState or setGradientColor.
     */
    fun setButtonSelected(selected: Boolean) {
        this.selectedState = selected
    }

    /**
     * Sets the state and redraws it, animated when canAnimate is true.
     */
    fun setSelectedState(selectedState: Boolean) {
        this.selectedState = selectedState
        setButtonState(canAnimate)
    }

    fun setToggleButtonClickListener(clickListener: ToggleButtonClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Only the label is rebuilt. The selected text is not refilled from this text, and the colors
     * and background are left as they are.
     */
    fun setText(text: String?) {
        this.mText = text
        updateText()
    }

    fun setSelectedText(selectedText: String?) {
        this.mSelectedText = selectedText
        updateText()
    }

    /**
     * Sets the gradient color and updates the button appearance accordingly.
     *
     * @param color The gradient color to set.
     */
    fun setGradientColor(color: Int) {
        // Text color and background both come from the gradient color, so both are redrawn here,
        // without animation.
        mGradientColor = color
        updateTextColor()
        // Reapply the selected state to set the background.
        selectedState = selectedState

        setButtonState(false)
    }

    /**
     * Does nothing if no image view was found in the layout.
     */
    fun setImage(imageData: ImageData?) {
        imageView?.let {
            ViewUtils2.setImageData(
                it,
                imageData
            )
        }
    }

    /**
     * A marker type with no methods; only the ToggleButtonBeforeToggleListener subtype changes
     * what a click does.
     */
    interface ToggleButtonClickListener

    interface ToggleButtonBeforeToggleListener : ToggleButtonClickListener {
        fun onBeforeToggle(toggleButton: ToggleButton)
    }
}

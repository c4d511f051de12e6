/*
 * A pill-shaped quantity stepper: a title between a remove and an add icon button, inflated from a
 * layout into this FrameLayout. Every public change to count, max count or a color set ends in
 * refresh(), which recomputes the zero or non-zero state and then, in order, sets visibility and
 * weights, root size, click listeners, title and icon text, and colors. Taps never change the
 * count; they only call the ZStepperInterface, so a new count must come back through count or
 * setCount. Type, active state and textData are plain fields, so call setupWithSize or refresh
 * after changing them, and call setStepperType before setMaxCount.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * setColorConfig applies these: textColor to the title, positive to the add icon, negative to
     * the remove icon, and bgColor with borderColor to the rounded, stroked background of both the
     * whole stepper and the add button.
     */
    data class ColorConfig(
        val textColor: Int,
        val positiveActionButtonColor: Int,
        val negativeActionButtonColor: Int,
        val borderColor: Int, val bgColor: Int,
    )

    /**
     * In DISABLED, every child routes taps to disabledClickListener, and the title shows
     * textData's text when there is one.
     */
    enum class StepperActiveState {
        ENABLED, DISABLED
    }

    /**
     * Derived at the start of refresh: only exactly 0 is ZERO, so a negative count such as -1
     * counts as NON_ZERO and is shown as "-1".
     */
    enum class StepperCountState { ZERO, NON_ZERO }
    /**
     * Both the zero and the non-zero layouts use the v3_stepper_height_large height for this
     * single size.
     */
    enum class StepperSize { MEDIUM }
    /**
     * BINARY caps maxCount at 1 and turns the non-zero state into an "added" label with a cross
     * icon.
     */
    enum class StepperType { NORMAL, BINARY }

    /** The count shown; set it plainly or through [setCount]. */
    @set:JvmName("assignCount")
    var count: Int = defaultValue
        set(value) {
            // A property initializer writes the backing field directly, so construction does not
            // run this setter or touch the views before init finds them; every later assignment
            // refreshes, even with an unchanged value.
            field = value
            refresh()
        }
    /**
     * Read only while the stepper is DISABLED; assigning it does not refresh on its own.
     */
    var textData: ZTextData? = null
    /** The stepper's size; [setupWithSize] lays the stepper out at it. */
    var size: StepperSize = StepperSize.MEDIUM
    /**
     * Changed only through setStepperType; refresh reads it to choose weights, listeners and the
     * title text.
     */
    private var type: StepperType = StepperType.NORMAL
    /**
     * A cache for refresh, recomputed from count at the top of every pass.
     */
    private var countState: StepperCountState = StepperCountState.ZERO
    /** Whether the stepper takes taps; [setupWithSize] or [refresh] shows a change. */
    var stepperActiveState: StepperActiveState = StepperActiveState.ENABLED
    /** The highest count the plus button allows (1 for a binary stepper); set it plainly or through [setMaxCount]. */
    @set:JvmName("assignMaxCount")
    var maxCount = Int.MAX_VALUE
    private val themeColor500: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
    private val themeColor050: Int = ThemeUtils.getThemeColor(R.attr.themeColor050, context)
    private val whiteColor: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_white_color) }
    private val blackColor: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_black_color) }
    private val red400Color: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_red_400_color) }
    private val grey100Color: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_grey_100_color) }
    private val grey300Color: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_grey_300_color) }
    private val grey400Color: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_grey_400_color) }
    private val grey500Color: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_grey_500_color) }
    private val grey700Color: Int by lazy { ContextCompat.getColor(context, R.color.stepper_v3_grey_700_color) }
    /**
     * The text view type used for a disabled message whose textData has no type of its own.
     */
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11
    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2
    /**
     * Each lazy value builds a separate config per stepper; the _1 values become the defaults
     * below, and the _2 values apply only if a caller passes them to a setter.
     */
    val DISABLED_COLOR_CONFIG_1 by lazy { createGrey700ColorConfig() }
    val DISABLED_COLOR_CONFIG_2 by lazy { createDefaultWhiteColorConfig() }
    val ENABLED_NON_ZERO_COLOR_CONFIG_1 by lazy { createDefaultWhiteColorConfig() }
    val ENABLED_NON_ZERO_COLOR_CONFIG_2 by lazy { createGrey500ColorConfig() }
    val ENABLED_ZERO_COLOR_CONFIG_1 by lazy { createBlackColorConfig() }
    /**
     * Reading these lazies forces them during construction, before init runs; only context and the
     * theme colors above are needed for that.
     */
    private var disabledColorConfig = DISABLED_COLOR_CONFIG_1
    private var enabledNonZeroColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1
    private var enabledZeroColorConfig = ENABLED_ZERO_COLOR_CONFIG_1
    /**
     * The listener reads stepperInterface at tap time, so a later setStepperInterface takes effect
     * without a refresh; init installs a no-op interface, so the null check passes after
     * construction.
     */
    private val addClickListener = OnClickListener {
        if (stepperInterface.let { it != null }) {
            stepperInterface?.onAddClicked()
        }
    }
    private val removeClickListener = OnClickListener {
        if (stepperInterface.let { it != null }) {
            stepperInterface?.onRemoveClicked()
        }
    }
    /**
     * Attached to the children only inside refresh, so a new listener assigned here takes effect
     * at the next refresh; by default it calls onIncrementClicked.
     */
    var disabledClickListener: View.OnClickListener = OnClickListener {
        stepperInterface?.onIncrementClicked()
    }
    private var stepperInterface: ZStepperInterface? = null
    /**
     * Counts above this, that is 100 or more, widen the title: weights become 1.5 for the title
     * and 0.75 for each button.
     */
    private val highCountThreshold: Int = 99

    interface ZStepperInterface {
        fun onAddClicked()
        fun onRemoveClicked()
        fun onIncrementClicked()
        fun onDecrementClicked()
    }

    /**
     * Assigned once in init from the inflated layout, which is why they can be non-null vals
     * without lateinit.
     */
    private val addButton: ZIconFontTextView
    private val removeButton: ZIconFontTextView
    private val rootLayout: LinearLayout
    private val titleView: ZTextView

    private fun createGrey700ColorConfig(): ColorConfig {
        return ColorConfig(
            grey700Color,
            grey400Color,
            grey400Color,
            grey300Color,
            grey100Color,
        )
    }

    private fun createDefaultWhiteColorConfig(): ColorConfig {
        return ColorConfig(
            whiteColor,
            whiteColor,
            whiteColor,
            themeColor500,
            themeColor500,
        )
    }

    private fun createGrey500ColorConfig(): ColorConfig {
        return ColorConfig(
            grey500Color,
            grey400Color,
            grey400Color,
            grey300Color,
            grey100Color,
        )
    }

    private fun createBlackColorConfig(): ColorConfig {
        return ColorConfig(
            blackColor,
            themeColor500,
            themeColor500,
            themeColor500,
            themeColor050,
        )
    }

    init {
        // Clears any children before inflating; attachToRoot true then adds the layout's views
        // under this FrameLayout.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.v3_stepper_layout, this, true)
        addButton = findViewById(R.id.button_add)
        removeButton = findViewById(R.id.button_remove)
        rootLayout = findViewById(R.id.ll_root)
        titleView = findViewById(R.id.text_view_title)
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ZStepperV3,
            defStyle, defStyleRes,
        )
        a.getInt(R.styleable.ZStepperV3_stepper_size_v3, 1)
        size = StepperSize.MEDIUM
        // The TypedArray goes back to its pool here and must not be read afterwards.
        a.recycle()
        // A no-op interface keeps the click listeners callable before the caller supplies its own.
        setStepperInterface(object : ZStepperInterface {
            override fun onAddClicked() {
                // Nothing to do until the caller supplies its own interface.
            }

            override fun onRemoveClicked() {
                // Nothing to do until the caller supplies its own interface.
            }

            override fun onIncrementClicked() {
                // Nothing to do until the caller supplies its own interface.
            }

            override fun onDecrementClicked() {
                // Nothing to do until the caller supplies its own interface.
            }
        })
        // The first pass sees count 0, ENABLED and NORMAL, so only the add button shows, in a
        // wrap-content pill with the zero colors.
        refresh()
        AccessibilityUtils.setImportantForAccessibilityMode(934890, rootLayout)
    }

    /**
     * The remove button gets no background from this method and keeps whatever the layout gives
     * it; both backgrounds use the sushi_spacing_mini corner radius and a dimen_point_seven stroke
     * width in pixels.
     */
    private fun setColorConfig(colorConfig: ColorConfig) {
        titleView.setTextColor(colorConfig.textColor)
        addButton.setTextColor(colorConfig.positiveActionButtonColor)
        removeButton.setTextColor(colorConfig.negativeActionButtonColor)
        val cornerRadius: Float = ViewUtils2.getDimension(R.dimen.sushi_spacing_mini, context)
        val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
        ViewUtils2.setRoundedBackgroundWithStroke(
            this,
            colorConfig.bgColor,
            cornerRadius, colorConfig.borderColor,
            strokeWidth,
        )
     val cornerRadius1: Float = ViewUtils2.getDimension(R.dimen.sushi_spacing_mini, context)
     val strokeWidth1 = context.resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
        ViewUtils2.setRoundedBackgroundWithStroke(
            addButton,
            colorConfig.bgColor,
            cornerRadius1, colorConfig.borderColor,
            strokeWidth1,
        )
    }

    /**
     * Assigning maxCount here goes through the plain property, so nothing refreshes; switching
     * back to NORMAL leaves maxCount at 1 until setMaxCount is called again.
     */
    private fun setV3StepperType(type: StepperType) {
        this.type = type
        when (type) {
            StepperType.BINARY -> maxCount = 1
            else -> {
                // nothing
            }
        }
    }

    /**
     * Integer mapping: 0 selects BINARY and any other value, for example 1 or -1, selects NORMAL.
     */
    fun setStepperType(value: Int) {
        when (value) {
            0 -> setV3StepperType(StepperType.BINARY)
            else -> setV3StepperType(StepperType.NORMAL)
        }
    }

    /** Sets the count shown and redraws the stepper. */
    fun setCount(value: Int) {
        count = value
    }

    /**
     * Lays the stepper out at its [size] (the height of its pill) for its current count, state and
     * text; callers run it after changing any of them.
     */
    fun setupWithSize() {
        refresh()
    }

    /**
     * Reads the current type, so call it after setStepperType; for example a BINARY stepper given
     * setMaxCount(5) still stores 1.
     */
    fun setMaxCount(value: Int) {
        maxCount = if (type == StepperType.BINARY) {
            1
        } else {
            value
        }
        refresh()
    }

    /**
     * No refresh is needed, since the listeners look up this field when tapped.
     */
    fun setStepperInterface(zStepperInterface: ZStepperInterface) {
        stepperInterface = zStepperInterface
    }

    /**
     * Each color setter stores its config and refreshes at once; the three configs are chosen by
     * active state and count in the last step of refresh.
     */
    fun setDisabledColorConfig(colorConfig: ColorConfig) {
        disabledColorConfig = colorConfig
        refresh()
    }

    fun setEnabledNonZeroColorConfig(colorConfig: ColorConfig) {
        enabledNonZeroColorConfig = colorConfig
        refresh()
    }

    fun setEnabledZeroColorConfig(colorConfig: ColorConfig) {
        enabledZeroColorConfig = colorConfig
        refresh()
    }

    /**
     * Runs the whole layout pass: margins and autosize, visibility and weights by state, root
     * width, listeners, title and icon text, then colors. Each call starts from the current
     * fields, so it can be repeated at any time.
     */
    fun refresh() {
        countState = when (count) {
            0 -> StepperCountState.ZERO
            else -> StepperCountState.NON_ZERO
        }
        // The add button's margins are reset to zero at the start of every pass, whatever state
        // follows.
        ViewUtils2.setMargins(
            addButton,
            R.dimen.dimen_0,
            R.dimen.dimen_0,
            R.dimen.dimen_0,
            R.dimen.dimen_0,
        )
        // getDimension returns pixels; dividing by density gives dp, which matches unit 1
        // (TypedValue.COMPLEX_UNIT_DIP) in the autosize call. For example, 42 px at density 3.0
        // gives an autosize range of 4 to 14 dp in steps of 1.
        val defaultStepperTextSize = (context.resources.getDimension(R.dimen.stepper_v3_text_size_default) / context.resources.displayMetrics.density).toInt()
        titleView.setAutoSizeTextTypeUniformWithConfiguration(4, defaultStepperTextSize, 1, 1)
        when (stepperActiveState) {
            StepperActiveState.DISABLED -> {
                when {
                    (textData != null) -> {
                        titleView.visibility = View.VISIBLE
                        addButton.visibility = View.GONE
                        removeButton.visibility = View.GONE
                    }
                    else -> {
                        titleView.visibility = View.VISIBLE
                        addButton.visibility = View.VISIBLE
                        // INVISIBLE, unlike GONE, keeps the remove button's slot, so the add
                        // button stays on the end side.
                        removeButton.visibility = View.INVISIBLE
                        addButton.gravity = Gravity.END or Gravity.TOP
                        ViewUtils2.setMargins(
                            addButton,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                        )
                    }
                }
            }
            else -> {
                when (countState) {
                    StepperCountState.ZERO -> {
                        titleView.visibility = View.GONE
                        removeButton.visibility = View.GONE
                        // Autosize type 0 (TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) keeps the add
                        // icon at its fixed size in the zero state, where it shows alone.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(addButton, 0)
                        val defaultStepperTextSizeInt = (context.resources.getDimension(R.dimen.stepper_v3_text_size_default) / context.resources.displayMetrics.density).toInt()
                        titleView.setAutoSizeTextTypeUniformWithConfiguration(4, defaultStepperTextSizeInt, 1, 1)
                        ViewUtils2.setMargins(
                            addButton,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                            R.dimen.dimen_0,
                        )
                    }
                    else -> {
                        when (type) {
                            StepperType.NORMAL -> {
                                titleView.visibility = View.VISIBLE
                                val defaultStepperTextSizeInt = (context.resources.getDimension(R.dimen.stepper_v3_text_size_default) / context.resources.displayMetrics.density).toInt()
                                titleView.setAutoSizeTextTypeUniformWithConfiguration(4, defaultStepperTextSizeInt, 1, 1)
                                removeButton.visibility = View.VISIBLE
                                if (count > highCountThreshold) {
                                    ViewUtils2.setLayoutWeight(titleView, 1.5f)
                                    ViewUtils2.setLayoutWeight(addButton, 0.75f)
                                    ViewUtils2.setLayoutWeight(removeButton, 0.75f)
                                }
                            }
                            else -> {
                                titleView.visibility = View.VISIBLE
                                val defaultStepperTextSizeInt = (context.resources.getDimension(R.dimen.stepper_v3_text_size_default) / context.resources.displayMetrics.density).toInt()
                                titleView.setAutoSizeTextTypeUniformWithConfiguration(4, defaultStepperTextSizeInt, 1, 1)
                                // In the binary layout the invisible remove slot keeps a weight of
                                // 0.25; with 2 for the title and 0.75 for add, the title gets 2 of
                                // the 3 weight units.
                                removeButton.visibility = View.INVISIBLE
                                ViewUtils2.setLayoutWeight(titleView, 2f)
                                ViewUtils2.setLayoutWeight(addButton, 0.75f)
                                ViewUtils2.setLayoutWeight(removeButton, 0.25f)
                            }
                        }
                    }
                }
            }
        }
        // A zero count gives a compact wrap-content "add" pill; any other count stretches to the
        // parent's width, and the height is the same in both.
        val params = when (count) {
            0 -> {
                when (size) {
                    StepperSize.MEDIUM -> FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        context.resources.getDimensionPixelOffset(R.dimen.v3_stepper_height_large),
                    )
                }
            }
            else -> {
                when (size) {
                    StepperSize.MEDIUM -> FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        context.resources.getDimensionPixelOffset(R.dimen.v3_stepper_height_large),
                    )
                }
            }
        }
        rootLayout.layoutParams = params
        // Binary: every child adds at zero and removes once added. Normal at zero: the whole pill,
        // root included, adds. Normal above zero: only the two buttons respond.
        when (stepperActiveState) {
            StepperActiveState.ENABLED -> {
                when (type) {
                    StepperType.BINARY -> {
                        when (countState) {
                            StepperCountState.ZERO -> {
                                rootLayout.setOnClickListener(null)
                                titleView.setOnClickListener(addClickListener)
                                addButton.setOnClickListener(addClickListener)
                                removeButton.setOnClickListener(addClickListener)
                            }
                            else -> {
                                rootLayout.setOnClickListener(null)
                                titleView.setOnClickListener(removeClickListener)
                                addButton.setOnClickListener(removeClickListener)
                                removeButton.setOnClickListener(removeClickListener)
                            }
                        }
                    }
                    else -> {
                        when (countState) {
                            StepperCountState.ZERO -> {
                                rootLayout.setOnClickListener(addClickListener)
                                titleView.setOnClickListener(addClickListener)
                                addButton.setOnClickListener(addClickListener)
                                removeButton.setOnClickListener(addClickListener)
                            }
                            else -> {
                                rootLayout.setOnClickListener(null)
                                titleView.setOnClickListener(null)
                                addButton.setOnClickListener(addClickListener)
                                removeButton.setOnClickListener(removeClickListener)
                            }
                        }
                    }
                }
            }
            else -> {
                // When disabled, all three children route to disabledClickListener. The root
                // gets no listener, so taps on the padding do nothing.
                rootLayout.setOnClickListener(null)
                titleView.setOnClickListener(disabledClickListener)
                addButton.setOnClickListener(disabledClickListener)
                removeButton.setOnClickListener(disabledClickListener)
            }
        }
        // A var because the binary added state swaps the plus for a cross.
        var addIcon: CharSequence = context.getString(R.string.icon_font_plus)
        val removeIcon: CharSequence = context.getString(R.string.icon_font_remove)
        val iconFontSize = context.resources.getDimension(R.dimen.sushi_textsize_700)
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconFontSize)
        removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconFontSize)
        val titleText: CharSequence = when (stepperActiveState) {
            StepperActiveState.ENABLED -> when (type) {
                StepperType.NORMAL -> when (countState) {
                    StepperCountState.ZERO -> context.getString(R.string.stepper_add)
                    else -> count.toString()
                }
                else -> when (countState) {
                    StepperCountState.ZERO -> context.getString(R.string.stepper_add)
                    else -> {
                        addIcon = context.getString(R.string.icon_font_cross)
                        context.getString(R.string.stepper_added)
                    }
                }
            }
            else -> {
                // The let yields data.text, and the takeIf with the elvis falls back to the
                // uppercase add label when either textData or its text is null; the type, caps and
                // max-lines set inside still apply before that fallback.
                textData?.let { data ->
                    titleView.setTextViewType(data.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE)
                    titleView.setAllCaps(false)
                    titleView.setMaxLines(data.maxLines)
                    data.text
                }.takeIf {
                    it != null
                } ?: run {
                    titleView.setAllCaps(true)
                    context.getString(R.string.stepper_add)
                }
            }
        }
        // These run after the branches above, except for a disabled message, whose caps and
        // max-lines are kept.
        if (stepperActiveState == StepperActiveState.ENABLED || textData?.text == null) {
            titleView.setAllCaps(true)
            titleView.maxLines = 1
        }
        // Set the title text data when the count is non-zero
        if (count != 0) {
            // Non-zero titles, including the binary "added" label, are wrapped in ZTextData; the
            // zero state writes the plain string.
            ViewUtils2.setTextData(
                titleView,
                ZTextData.Companion.create(35, text = titleText.toString()),
            )
        } else {
            titleView.text = titleText
        }
        // The title's size is set explicitly in pixels from the same default dimension that fixes
        // the top of the autosize range.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils2.getDimension(R.dimen.stepper_v3_text_size_default, context))
        addButton.text = addIcon
        removeButton.text = removeIcon
        when (stepperActiveState) {
            StepperActiveState.ENABLED -> {
                when (countState) {
                    StepperCountState.ZERO -> {
                        setColorConfig(enabledZeroColorConfig)
                    }
                    else -> {
                        // At or past the limit, only the add icon turns red400; its listener stays
                        // attached. For example, with maxCount 5 a count of 5 turns it red, and so
                        // does a binary stepper at 1.
                        if (count >= maxCount) {
                            val colorConfig = enabledNonZeroColorConfig
                            setColorConfig(
                                colorConfig.copy(
                                    positiveActionButtonColor = red400Color,
                                ),
                            )
                        } else {
                            setColorConfig(enabledNonZeroColorConfig)
                        }
                    }
                }
            }
            else -> {
                setColorConfig(disabledColorConfig)
            }
        }
    }

    companion object {
        /**
         * The initial count, so a new stepper starts in the ZERO state.
         */
        val defaultValue = 0
    }
}

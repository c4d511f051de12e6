/*
 * Renders a quantity stepper: a minus button, a title and a plus button inside a rounded
 * container. Its look and click wiring are rebuilt as a whole from the current count, active
 * state, type and size. Each setter stores its input and then calls updateView, which derives the
 * count state and sets weights, visibility, size, listeners and texts, then colours from the
 * matching ColorConfig. Button clicks change count through its setter, which re-renders and
 * refreshes the accessibility description before the StepperInterface callbacks fire. Binary type
 * turns the stepper into a 0/1 toggle by pinning maxCount to 1, and setShouldUpdateView can pause
 * rendering while several values change.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    /**
     * These are looked up from the inflated layout in init, before the first render, and every
     * render writes to them.
     */
    private val addButton: ZIconFontTextView
    private val removeButton: ZIconFontTextView
    private val rootLayout: LinearLayout
    private val titleView: ZTextView
    private val shineView: View
    private val stepperContainer: FrameLayout

    /**
     * Resolved once at construction from colour tokens. The white and black configs use them for
     * background, border and action colours.
     */
    private val primaryBackgroundColor: Int = ViewUtils2.getColorFromToken(
        context,
        ColorToken.COLOR_STEPPER_PRIMARY_BACKGROUND,
    )
    private val secondaryBackgroundColor: Int = ViewUtils2.getColorFromToken(
        context,
        ColorToken.COLOR_STEPPER_SECONDARY_BACKGROUND,
    )

    /**
     * Palette colours resolve on first use. The default active configs below read several of them
     * during construction, so those resolve before init runs.
     */
    private val whiteColor: Int by lazy { ContextCompat.getColor(context, R.color.sushi_white) }
    private val blackColor: Int by lazy { ContextCompat.getColor(context, R.color.sushi_black) }
    private val red400Color: Int by lazy { ContextCompat.getColor(context, R.color.sushi_red_400) }
    private val grey100Color: Int by lazy { ContextCompat.getColor(context, R.color.sushi_grey_100) }
    private val grey300Color: Int by lazy { ContextCompat.getColor(context, R.color.sushi_grey_300) }
    private val grey400Color: Int by lazy { ContextCompat.getColor(context, R.color.sushi_grey_400) }
    private val grey500Color: Int by lazy { ContextCompat.getColor(context, R.color.sushi_grey_500) }
    private val grey700Color: Int by lazy { ContextCompat.getColor(context, R.color.sushi_grey_700) }

    // State objects
    enum class StepperActiveState {
        ENABLED,
        DISABLED,
    }

    /**
     * Never set directly: updateView derives it from count.
     */
    enum class StepperCountState {
        ZERO,
        NON_ZERO,
    }

    /**
     * BINARY makes the stepper a 0/1 toggle, with maxCount handled in setStepperType.
     */
    enum class StepperType {
        NORMAL,
        BINARY,
    }

    /**
     * Selects the fixed pixel size, icon text size, title text size and default text view type in
     * updateView, and the corner radius in setColorConfig.
     */
    enum class StepperSize {
        SMALL,
        SMALL_V2,
        NORMAL,
        MEDIUM,
        LARGE,
    }

    /**
     * The setter does not clamp, so a negative value or one above maxCount is stored and rendered
     * as given; only the click listeners bound it. Each assignment runs a full updateView, then
     * sets the accessibility text. For example, count = 3 gives the quantity string for 3 followed
     * by the more-actions string.
     */
    var count: Int = INITIAL_VALUE
        set(value) {
            field = value
            updateView()
            AccessibilityUtils.setAccessibilityDescription(
                rootLayout,
                resources.getString(R.string.accessibility_current_quantity, value) + resources.getString(R.string.accessibility_more_actions),
            )
        }
    /**
     * When this is null or empty, defaultTextForStepper falls back to the stepper_add string.
     * Setting it does not re-render.
     */
    private var stepperDefaultTitle: CharSequence? = null
    private var stepperSize = StepperSize.NORMAL
    private var stepperType = StepperType.NORMAL
    /**
     * Recomputed from count at the top of every updateView, even while rendering is paused. Only
     * exactly 0 is ZERO, so a negative count counts as NON_ZERO.
     */
    private var countState = StepperCountState.ZERO
    /**
     * Callers can read it, but only updateActiveState changes it.
     */
    var stepperState = StepperActiveState.ENABLED
        private set
    /**
     * Held only while disabled. When present, the title shows its text and both buttons are GONE.
     */
    private var disabledData: ZTextData? = null
    /** The highest count the add button allows (1 in binary mode); set it plainly or through [setMaxCount]. */
    @set:JvmName("assignMaxCount")
    var maxCount: Int = Int.MAX_VALUE
    /**
     * The maxCount from before binary mode, restored when switching to another type.
     */
    private var maxCountBeforeBinary: Int = Int.MAX_VALUE
    /**
     * While false, updateView only refreshes countState and skips all view work.
     */
    private var shouldUpdateView = true

    // Constants
    companion object {
        /**
         * The starting count of every new stepper.
         */
        const val INITIAL_VALUE = 0

        // Dynamic color config building methods
        private fun buildWhiteColorConfig(v: ZStepperV2): ColorConfig =
            ColorConfig(
                textColor = v.whiteColor,
                positiveActionButtonColor = v.whiteColor,
                negativeActionButtonColor = v.whiteColor,
                borderColor = v.primaryBackgroundColor,
                bgColor = v.primaryBackgroundColor,
            )

        /**
         * Greys for text, buttons, border and background. It backs both the default enabled-zero
         * config and ENABLED_NON_ZERO_COLOR_CONFIG_2, so those two hold equal values as separate
         * objects.
         */
        private fun buildGrey700ColorConfig(v: ZStepperV2): ColorConfig =
            ColorConfig(
                textColor = v.grey700Color,
                positiveActionButtonColor = v.grey400Color,
                negativeActionButtonColor = v.grey400Color,
                borderColor = v.grey300Color,
                bgColor = v.grey100Color,
            )

        /**
         * Black text on the secondary background, with primary-coloured buttons and border. This
         * is the default disabled config.
         */
        private fun buildBlackColorConfig(v: ZStepperV2): ColorConfig =
            ColorConfig(
                textColor = v.blackColor,
                positiveActionButtonColor = v.primaryBackgroundColor,
                negativeActionButtonColor = v.primaryBackgroundColor,
                borderColor = v.primaryBackgroundColor,
                bgColor = v.secondaryBackgroundColor,
            )

        /**
         * This grey variant is exposed only as DISABLED_COLOR_CONFIG_2 and is not selected by
         * default.
         */
        private fun buildGrey500ColorConfig(v: ZStepperV2): ColorConfig =
            ColorConfig(
                textColor = v.grey500Color,
                positiveActionButtonColor = v.grey400Color,
                negativeActionButtonColor = v.grey400Color,
                borderColor = v.grey300Color,
                bgColor = v.grey100Color,
            )
    }

    /**
     * The text view type used for a disabled message whose ZTextData has no type of its own.
     */
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11
    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2

    // Color configurations
    val DISABLED_COLOR_CONFIG_1: ColorConfig by lazy { buildBlackColorConfig(this) }
    /**
     * The presets are built lazily from this instance's colours, so each stepper holds its own
     * objects. Callers can pass them to the setters below.
     */
    val DISABLED_COLOR_CONFIG_2: ColorConfig by lazy { buildGrey500ColorConfig(this) }
    val ENABLED_NON_ZERO_COLOR_CONFIG_1: ColorConfig by lazy { buildWhiteColorConfig(this) }
    val ENABLED_NON_ZERO_COLOR_CONFIG_2: ColorConfig by lazy { buildGrey700ColorConfig(this) }
    val ENABLED_ZERO_COLOR_CONFIG_1: ColorConfig by lazy { buildGrey700ColorConfig(this) }

    // Active color configurations
    private var disabledColorConfig: ColorConfig = DISABLED_COLOR_CONFIG_1

    /**
     * updateView picks one active config from stepperState and countState. A disabled stepper uses
     * disabledColorConfig whatever the count.
     */
    private var enabledNonZeroColorConfig: ColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1

    private var enabledZeroColorConfig: ColorConfig = ENABLED_ZERO_COLOR_CONFIG_1

    /**
     * Each setter replaces one active config and re-renders at once, so a config for the current
     * state shows immediately.
     */
    fun setDisabledColorConfig(colorConfig: ColorConfig) {
        disabledColorConfig = colorConfig
        updateView()
    }

    fun setEnabledNonZeroColorConfig(colorConfig: ColorConfig) {
        enabledNonZeroColorConfig = colorConfig
        updateView()
    }

    fun setEnabledZeroColorConfig(colorConfig: ColorConfig) {
        enabledZeroColorConfig = colorConfig
        updateView()
    }

    // Click listeners
    private val addClickListener = OnClickListener {
        // At or above the limit, count is left alone and only onMaxCountReached fires; for
        // example, maxCount 3 with count 3 changes nothing. In binary mode maxCount is 1, so this
        // path moves 0 to 1 once.
        if (count >= maxCount) {
            stepperInterface?.onMaxCountReached()
        } else {
            // The setter re-renders and updates accessibility before the callbacks run, so
            // listeners see the new count and view.
            count += 1
            stepperInterface?.onAddClicked()
            stepperInterface?.onCountChanged()
        }
    }

    private val removeClickListener = OnClickListener {
        // The count stops at zero, but onRemoveClicked and onCountChanged still fire when it was
        // already 0.
        if (count > 0) {
            count -= 1
        }
        stepperInterface?.onRemoveClicked()
        stepperInterface?.onCountChanged()
    }

    /**
     * Bound to all three children while disabled; the default does nothing. A new value takes
     * effect at the next updateView.
     */
    var disabledClickListener: OnClickListener = OnClickListener { }

    // Thresholds and bounds
    private val largeCountThreshold = 99

    // Interface for listeners
    var stepperInterface: StepperInterface? = null

    init {
        // Clears any children first so the inflated layout is the only content. Passing
        // attachToRoot as true adds it straight to this FrameLayout.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.v2_stepper_layout, this, true)

        addButton = findViewById(R.id.button_add)
        removeButton = findViewById(R.id.button_remove)
        rootLayout = findViewById(R.id.ll_root)
        titleView = findViewById(R.id.text_view_title)
        shineView = findViewById(R.id.shine)
        stepperContainer = findViewById(R.id.stepper_and_shine_container)

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ZStepperV2, defStyleAttr, defStyleRes)

        // XML codes map as 1 to SMALL, 3 to MEDIUM, 4 to LARGE and 5 to SMALL_V2. The default 2,
        // and any other value, gives NORMAL.
        val sizeValue = typedArray.getInt(R.styleable.ZStepperV2_stepper_size, 2)
        stepperSize = when (sizeValue) {
            1 -> StepperSize.SMALL
            3 -> StepperSize.MEDIUM
            4 -> StepperSize.LARGE
            5 -> StepperSize.SMALL_V2
            else -> StepperSize.NORMAL
        }
        // The TypedArray must be recycled after reading, so the size is copied into stepperSize
        // first.
        typedArray.recycle()

        // Kotlin runs initializers in textual order, so the configs, listeners and palette above
        // are already set when this first render reads them.
        updateView() // Update view after initializing size

        AccessibilityUtils.setImportantForAccessibilityMode(
            934890,
            rootLayout,
        )
        // The description is built here using the count at construction time. The count setter
        // refreshes it on later changes.
        AccessibilityUtils.setAccessibilityDescription(
            rootLayout,
            resources.getString(R.string.accessibility_current_quantity, count) + resources.getString(R.string.accessibility_more_actions),
        )
    }

    /**
     * Applies one config to the title, both buttons and the rounded container. It is called only
     * at the end of updateView.
     */
    private fun setColorConfig(colorConfig: ColorConfig) {
        // Apply text color
        titleView.setTextColor(colorConfig.textColor)

        // Apply button colors with potential override for max count
        if (count >= maxCount) {
            // Once count reaches maxCount, the config may give the plus a separate colour; a null
            // override falls back to the normal one. For example, count 1 in binary mode uses the
            // override if one is set.
            addButton.setTextColor(colorConfig.maxCountPositiveActionButtonColor ?: colorConfig.positiveActionButtonColor)
        } else {
            addButton.setTextColor(colorConfig.positiveActionButtonColor)
        }

        removeButton.setTextColor(colorConfig.negativeActionButtonColor)

        // Apply background and border
        val radius = ViewUtils2.getDimenPixelSize(
            if (stepperSize == StepperSize.SMALL) R.dimen.stepper_small_corner_radius else R.dimen.stepper_corner_radius,
            context,
        ).toFloat()
        // The border width comes from the dimen_point_seven resource. The corner radius is smaller
        // only for SMALL.
        val stroke = getContext().resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
        val bgColor = colorConfig.bgColor
        val borderColor = colorConfig.borderColor

        ViewUtils2.setRoundedBackground(stepperContainer, bgColor, radius, borderColor, stroke)
        // Clipping to the outline keeps the children drawn inside the rounded corners.
        stepperContainer.setClipToOutline(true)
    }

    /**
     * Passing active as true clears any message. Passing false stores data, which may be null, and
     * that choice picks between the message layout and the plain disabled layout.
     */
    fun updateActiveState(data: ZTextData?, active: Boolean) {
        if (active) {
            stepperState = StepperActiveState.ENABLED
            disabledData = null
        } else {
            stepperState = StepperActiveState.DISABLED
            disabledData = data
        }
        updateView()
    }

    /**
     * Rebuilds the whole view from state in a fixed order: weights and visibility, size,
     * listeners, texts, and colours last. Every setter calls it.
     */
    fun updateView() {
        countState = if (count == 0) StepperCountState.ZERO else StepperCountState.NON_ZERO

        // A paused render still keeps countState current.
        if (!shouldUpdateView) {
            return
        }

        // Reset padding on add button
        addButton.apply {
            // Padding and gravity are reset first because the zero and disabled branches below
            // change them. Without this, those settings would carry over into other states.
            ViewUtils2.setPaddingResources(
                this,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
            )
            gravity = Gravity.CENTER
        }

        titleView.apply {
            gravity = Gravity.CENTER
            when (stepperSize) {
                // The autosize arguments are a minimum of 4, a maximum, a step of 1, and unit 1,
                // which is TypedValue.COMPLEX_UNIT_DIP. The dimension is divided by density to
                // turn pixels into dp; for example, 48 px at density 3 gives a 16 dp ceiling.
                StepperSize.LARGE -> setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (resources.getDimension(R.dimen.stepper_v2_text_size_large) / resources.displayMetrics.density).toInt(),
                    1,
                    1,
                )

                StepperSize.SMALL -> setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (resources.getDimension(R.dimen.stepper_v2_text_size_small) / resources.displayMetrics.density).toInt(),
                    1,
                    1,
                )

                // SMALL_V2 shares the medium text ceiling.
                StepperSize.SMALL_V2 -> setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (resources.getDimension(R.dimen.stepper_v2_text_size_medium) / resources.displayMetrics.density).toInt(),
                    1,
                    1,
                )

                StepperSize.MEDIUM -> setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (resources.getDimension(R.dimen.stepper_v2_text_size_medium) / resources.displayMetrics.density).toInt(),
                    1,
                    1,
                )

                else -> setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (resources.getDimension(R.dimen.stepper_v2_text_size_default) / resources.displayMetrics.density).toInt(),
                    1,
                    1,
                )
            }
        }

        ViewUtils2.setWeight(addButton, 1.0f)

        // With each button at 1.0, a title weight of 2.5 takes 2.5 of 4.5 parts, about 56 percent
        // of the row. An enabled nonzero count gives equal thirds.
        ViewUtils2.setWeight(titleView, if (count == 0 || stepperState == StepperActiveState.DISABLED) 2.5f else 1.0f)

        ViewUtils2.setWeight(removeButton, 1.0f)

        // Configure button visibility and behavior based on state
        when (stepperState) {
            StepperActiveState.ENABLED -> when (countState) {
                StepperCountState.ZERO -> {
                    titleView.visibility = View.VISIBLE
                    addButton.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the minus slot's weight in the row.
                    removeButton.visibility = View.INVISIBLE
                    addButton.gravity = Gravity.END or Gravity.TOP

                    when (stepperSize) {
                        StepperSize.SMALL -> addButton.setAutoSizeTextTypeUniformWithConfiguration(
                            4,
                            10,
                            1,
                            1,
                        )

                        else -> addButton.setAutoSizeTextTypeUniformWithConfiguration(4, 13, 1, 1)
                    }

                    if (stepperSize == StepperSize.SMALL) {
                        // These are raw pixel values, not dp. The resource padding call right
                        // after also sets padding on this button.
                        addButton.setPaddingRelative(4, 2, 8, 2)
                    }

                    ViewUtils2.setPaddingResources(
                        addButton,
                        R.dimen.dimen_0,
                        if (stepperSize == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                        if (stepperSize == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                        R.dimen.dimen_0,
                    )
                }

                StepperCountState.NON_ZERO -> when (stepperType) {
                    StepperType.NORMAL -> {
                        titleView.apply {
                            visibility = View.VISIBLE
                            setAutoSizeTextTypeUniformWithConfiguration(4, 16, 1, 1)
                        }

                        addButton.apply {
                            // Type 0 turns autosizing off, undoing the uniform autosize the zero
                            // state puts on the plus icon.
                            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(addButton, 0)
                            visibility = View.VISIBLE

                            if (stepperSize == StepperSize.SMALL) {
                                setPaddingRelative(4, 2, 2, 2)
                            }
                        }

                        removeButton.visibility = View.VISIBLE
                        // Above 99, the weights shift. For example, count 100 gives the title 1.5
                        // of 3.0 parts, half the row, with each button at 0.75.
                        if (count > largeCountThreshold) {
                            ViewUtils2.setWeight(titleView, 1.5f)
                            ViewUtils2.setWeight(addButton, 0.75f)
                            ViewUtils2.setWeight(removeButton, 0.75f)
                        }
                    }

                    else -> {
                        // Binary with a nonzero count puts the title right-aligned and the icon
                        // left-aligned. Weights of 2.0, 0.75 and 0.25 give the title two thirds of
                        // the row, while the hidden minus keeps its small share.
                        titleView.apply {
                            visibility = View.VISIBLE
                            setAutoSizeTextTypeUniformWithConfiguration(4, 16, 1, 1)
                        }

                        addButton.visibility = View.VISIBLE

                        removeButton.visibility = View.INVISIBLE
                        titleView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        addButton.gravity = Gravity.START or Gravity.CENTER_VERTICAL

                        ViewUtils2.setWeight(titleView, 2.0f)
                        ViewUtils2.setWeight(addButton, 0.75f)
                        ViewUtils2.setWeight(removeButton, 0.25f)
                    }
                }
            }

            StepperActiveState.DISABLED -> {
                // A message hides both buttons so the title spans the row. Without one, the layout
                // matches the enabled zero state.
                if (disabledData != null) {
                    titleView.visibility = View.VISIBLE
                    addButton.visibility = View.GONE
                    removeButton.visibility = View.GONE
                } else {
                    titleView.visibility = View.VISIBLE
                    addButton.visibility = View.VISIBLE
                    removeButton.visibility = View.INVISIBLE
                    addButton.gravity = Gravity.END or Gravity.TOP

                    ViewUtils2.setPaddingResources(
                        addButton,
                        R.dimen.dimen_0,
                        if (stepperSize == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                        if (stepperSize == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                        R.dimen.dimen_0,
                    )
                }
            }
        }

        // Size adjustments
        val width: Int
        val height: Int
        when (stepperSize) {
            StepperSize.LARGE -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_large)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_large)
            }
            StepperSize.SMALL -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_small)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_small)
            }
            StepperSize.SMALL_V2 -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_small_v2)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_small_v2)
            }
            StepperSize.MEDIUM -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_medium)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_medium)
            }
            else -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_normal)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_normal)
            }
        }

        // One LayoutParams object is set on both the root row and the container, so both get the
        // same fixed pixel size for the current stepperSize.
        val layoutParams = LayoutParams(width, height)
        rootLayout.layoutParams = layoutParams
        stepperContainer.layoutParams = layoutParams

        // Click listeners
        when (stepperState) {
            StepperActiveState.ENABLED -> {
                val removeListener = removeClickListener
                val addListener = addClickListener

                // Binary routes every child to one listener, add at zero and remove otherwise, so
                // a tap anywhere toggles between 0 and 1. The root itself takes no clicks.
                when (stepperType) {
                    StepperType.BINARY -> when (countState) {
                        StepperCountState.ZERO -> {
                            rootLayout.setOnClickListener(null)
                            titleView.setOnClickListener(addListener)
                            addButton.setOnClickListener(addListener)
                            removeButton.setOnClickListener(addListener)
                        }

                        StepperCountState.NON_ZERO -> {
                            rootLayout.setOnClickListener(null)
                            titleView.setOnClickListener(removeListener)
                            addButton.setOnClickListener(removeListener)
                            removeButton.setOnClickListener(removeListener)
                        }
                    }

                    else -> when (countState) {
                        StepperCountState.ZERO -> {
                            // In normal mode at zero, the whole stepper adds, including the hidden
                            // minus.
                            rootLayout.setOnClickListener(addListener)
                            titleView.setOnClickListener(addListener)
                            addButton.setOnClickListener(addListener)
                            removeButton.setOnClickListener(addListener)
                        }

                        StepperCountState.NON_ZERO -> {
                            // In normal mode with a nonzero count, the title and root are cleared
                            // so only the two buttons react.
                            rootLayout.setOnClickListener(null)
                            titleView.setOnClickListener(null)
                            addButton.setOnClickListener(addListener)
                            removeButton.setOnClickListener(removeListener)
                        }
                    }
                }
            }

            StepperActiveState.DISABLED -> {
                // When disabled, the root listener is cleared and the children route to
                // disabledClickListener.
                rootLayout.setOnClickListener(null)
                titleView.setOnClickListener(disabledClickListener)
                addButton.setOnClickListener(disabledClickListener)
                removeButton.setOnClickListener(disabledClickListener)
            }
        }

        // Icon font setup
        var addIcon = context.getString(R.string.icon_font_plus)
        val removeIcon = context.getString(R.string.icon_font_remove)

        // Set text size based on stepper size
        val textSize = when (stepperSize) {
            StepperSize.LARGE -> context.resources.getDimension(R.dimen.sushi_textsize_500)
            StepperSize.SMALL -> context.resources.getDimension(R.dimen.sushi_textsize_100)
            StepperSize.SMALL_V2 -> context.resources.getDimension(R.dimen.sushi_textsize_100)
            StepperSize.MEDIUM -> context.resources.getDimension(R.dimen.sushi_textsize_100)
            else -> context.resources.getDimension(R.dimen.sushi_textsize_300)
        }

        // Icon glyph size in pixels by stepperSize. SMALL, SMALL_V2 and MEDIUM share one size.
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Set text based on state
        val titleText: CharSequence = when (stepperState) {
            StepperActiveState.ENABLED -> when (stepperType) {
                StepperType.NORMAL -> when (countState) {
                    StepperCountState.ZERO -> defaultTextForStepper
                    StepperCountState.NON_ZERO -> count.toString()
                }

                else -> when (countState) {
                    StepperCountState.ZERO -> defaultTextForStepper
                    StepperCountState.NON_ZERO -> {
                        // Binary with a nonzero count swaps the plus glyph for a cross and titles
                        // the stepper with the stepper_added string.
                        addIcon = context.getString(R.string.icon_font_cross)
                        context.getString(R.string.stepper_added)
                    }
                }
            }

            StepperActiveState.DISABLED -> {
                val data = disabledData
                if (data != null) {
                    titleView.apply {
                        // The block below sets these attributes again from the same data, so it
                        // decides the final caps and max lines.
                        setTextViewType(data.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE)
                        isAllCaps = false
                        maxLines = data.maxLines
                    }

                    data.text
                } else {
                    titleView.isAllCaps = true
                    defaultTextForStepper
                }
            }
        }

        // The default text view type per size, used for the count or default title whenever no
        // disabled message is shown.
        val defaultViewType = when (stepperSize) {
            StepperSize.LARGE -> 36
            StepperSize.SMALL -> 33
            StepperSize.SMALL_V2 -> 34
            StepperSize.MEDIUM -> 34
            else -> 46
        }

        titleView.apply {
            val messageData = if (stepperState == StepperActiveState.DISABLED) disabledData else null
            isAllCaps = messageData == null
            // A missing or non-positive maxLines falls back to one line; for example, a message
            // with maxLines 0 renders on a single line.
            maxLines = messageData?.maxLines?.takeIf { it > 0 } ?: 1
            val data = ZTextData.Companion.create(
                type = if (messageData != null) messageData.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE else defaultViewType,
                text = titleText.toString(),
            )
            ViewUtils2.setTextData(
                this,
                data,
            )
        }
        val defaultSize = when (stepperSize) {
            StepperSize.LARGE -> {
                ViewUtils2.getDimenPixelSize(R.dimen.stepper_v2_text_size_large, context)
            }
            StepperSize.SMALL -> {
                ViewUtils2.getDimenPixelSize(R.dimen.stepper_v2_text_size_small, context)
            }
            StepperSize.SMALL_V2 -> {
                ViewUtils2.getDimenPixelSize(R.dimen.stepper_v2_text_size_medium, context)
            }
            StepperSize.MEDIUM -> {
                ViewUtils2.getDimenPixelSize(R.dimen.stepper_v2_text_size_medium, context)
            }
            else -> {
                ViewUtils2.getDimenPixelSize(R.dimen.stepper_v2_text_size_default, context)
            }
        }
        // The title text size comes from a size-specific dimension in pixels and is set after the
        // text data.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize.toFloat())
        // addIcon is the plus glyph unless the binary nonzero branch swapped it for the cross.
        addButton.text = addIcon
        removeButton.text = removeIcon

        // Apply color configurations
        when (stepperState) {
            // Colours are applied last, after count and maxCount have settled, so the max-count
            // plus colour in setColorConfig matches the rendered count.
            StepperActiveState.ENABLED -> when (countState) {
                StepperCountState.ZERO -> setColorConfig(enabledZeroColorConfig)
                StepperCountState.NON_ZERO -> setColorConfig(enabledNonZeroColorConfig)
            }

            StepperActiveState.DISABLED -> setColorConfig(disabledColorConfig)
        }
    }

    /**
     * Resolved on each read, so a title set through setStepperDefaultTitle appears at the next
     * render.
     */
    val defaultTextForStepper: CharSequence
        get() = if (stepperDefaultTitle.isNullOrEmpty()) {
            context.getString(R.string.stepper_add)
        } else {
            stepperDefaultTitle!!
        }

    /**
     * In binary mode the argument is ignored and the limit stays 1. It is not saved for later
     * either, so leaving binary mode restores the value held before binary.
     */
    fun setMaxCount(newMaxCount: Int) {
        maxCount = if (stepperType == StepperType.BINARY) 1 else newMaxCount
        updateView()
    }

    /**
     * Pass false before a batch of setter calls and true after. The true call renders once with
     * all the changes.
     */
    fun setShouldUpdateView(shouldUpdate: Boolean) {
        shouldUpdateView = shouldUpdate
        if (shouldUpdate) {
            updateView()
        }
    }

    /**
     * Does not re-render; the new title shows at the next updateView.
     */
    fun setStepperDefaultTitle(title: CharSequence?) {
        this.stepperDefaultTitle = title
    }

    /**
     * Numeric codes map as 1 and unknown values to NORMAL, 2 and 3 to SMALL, 4 to MEDIUM and 5 to
     * LARGE. No code reaches SMALL_V2, which only XML sets.
     */
    fun setStepperSize(size: Int) {
        stepperSize = when (size) {
            1 -> StepperSize.NORMAL
            2 -> StepperSize.SMALL
            3 -> StepperSize.SMALL
            4 -> StepperSize.MEDIUM
            5 -> StepperSize.LARGE
            else -> StepperSize.NORMAL
        }
        updateView()
    }

    /**
     * 0 selects BINARY; every other value selects NORMAL.
     */
    fun setStepperType(type: Int) {
        if (type == 0) {
            setStepperType(StepperType.BINARY)
        } else {
            setStepperType(StepperType.NORMAL)
        }
    }

    fun setStepperType(stepperType: StepperType) {
        val wasBinary = this.stepperType == StepperType.BINARY
        this.stepperType = stepperType
        // Binary mode forces maxCount to 1 so the add path can only toggle between 0 and 1.
        // Leaving binary mode restores the maximum held before it.
        if (stepperType == StepperType.BINARY) {
            // The wasBinary check stops a repeated binary call from saving the pinned 1. For
            // example, maxCount 5, then BINARY twice, then NORMAL restores 5.
            if (!wasBinary) maxCountBeforeBinary = maxCount
            maxCount = 1
        } else if (wasBinary) {
            maxCount = maxCountBeforeBinary
        }
        updateView()
    }

    /**
     * Callbacks come in a set order. An add gives onAddClicked then onCountChanged, and a blocked
     * add gives only onMaxCountReached. A remove gives onRemoveClicked then onCountChanged. All of
     * them run after count has re-rendered.
     */
    interface StepperInterface {
        fun onAddClicked()
        fun onRemoveClicked()
        fun onMaxCountReached()
        fun onCountChanged()
    }

    /**
     * Holds colour ints. Positive colours the plus, negative colours the minus, and the optional
     * max-count colour replaces the plus colour once count reaches maxCount.
     */
    open class ColorConfig(
        val textColor: Int,
        val positiveActionButtonColor: Int,
        val negativeActionButtonColor: Int,
        val borderColor: Int,
        val bgColor: Int,
        val maxCountPositiveActionButtonColor: Int? = null,
    )

    /**
     * The same colour configuration as [ColorConfig], under the name that most callers build it by
     * (the stepper takes either).
     */
    class ColorConfig2(
        textColor: Int,
        positiveActionButtonColor: Int,
        negativeActionButtonColor: Int,
        borderColor: Int,
        bgColor: Int,
        maxCountPositiveActionButtonColor: Int? = null,
    ) : ColorConfig(
        textColor,
        positiveActionButtonColor,
        negativeActionButtonColor,
        borderColor,
        bgColor,
        maxCountPositiveActionButtonColor,
    )

    /**
     * Exposes the shine view from the layout. The stepper itself only looks it up and never
     * changes it.
     */
    fun getShine(): View {
        return shineView
    }
}

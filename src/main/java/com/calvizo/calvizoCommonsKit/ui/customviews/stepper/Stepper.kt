/*
 * Renders a quantity stepper from StepperV2Binding, switching between a zero-count look and a
 * non-zero look with count, decrement and increment. The base class's hooks, overridden here, each
 * pick either zeroLayoutConfig or nonZeroLayoutConfig using the shared isCountZero flag. They also
 * read count, size and the resolved colours and dimensions to set weights, padding, icons,
 * background, subtext and click listeners. At zero count every tap increments, and sizes other
 * than TINY hide both icons. Whenever the bounds or visibility change, the parent's touch delegate
 * is rebuilt in a posted call, so the rebuild runs after the pending layout work.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.setWeight
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.Dimensions
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotPoint
import com.calvizo.calvizoCommonsKit.databinding.StepperV2Binding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSubtextPosition
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperDimens
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.surround
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextType
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setDimensions
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingResources
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidth
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.applyGradientBackground

open class Stepper : BaseStepper {

    /**
     * A mutable pivot holder filled in by pivotProvider. Both coordinates stay 0 until they are
     * assigned.
     */
    class StepperPivot : PivotPoint {
        override var pivotX: Float = 0F
        override var pivotY: Float = 0F
    }

    /**
     * A mutable size holder filled in by dimensionProvider. Both values are null until they are
     * assigned.
     */
    class StepperDimensions : Dimensions {
        override var height: Int? = null
        override var width: Int? = null
    }

    val binding: StepperV2Binding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // The binding is inflated with this stepper as the parent before hideAndReset runs, so
        // every hook that reads binding later finds the views in place.
        binding = StepperV2Binding.inflate(LayoutInflater.from(context), this)
        // The stepper starts GONE. The overridden setVisibility runs at this point, and with no
        // parent yet its touch-delegate handling is skipped by the safe calls.
        hideAndReset()
    }

    open fun hideAndReset() {
        // Turning off outline and child clipping lets child views draw beyond the stepper's own
        // bounds.
        this.clipToOutline = false
        this.clipChildren = false
        visibility = GONE
    }

    final override fun createNonZeroLayoutConfig(data: StepperData): StepperData.LayoutConfig =
        StepperDimens.getNonZeroLayoutConfig(data)

    /**
     * The zero-count config comes from StepperDimens, and its icon sizes are then overwritten in
     * place.
     */
    final override fun createZeroLayoutConfig(data: StepperData): StepperData.LayoutConfig {
        val config = StepperDimens.getZeroLayoutConfig(data)
        // Prefix and suffix icons are sized according to the stepper size.
        config.text?.prefixIcon?.size = StepperDimens.getIconSize(data.size)
        config.text?.suffixIcon?.size = StepperDimens.getIconSize(data.size)
        return config
    }

    final override fun applyVisibility() {
        when (size) {
            StepperSize.MICRO, StepperSize.TINY -> {
                // Only MICRO and TINY animate the size change below, using an 80 ms ChangeBounds.
                // The touch delegate is rebuilt when the transition ends, because the hit area
                // moves with the animated bounds.
                TransitionManager.beginDelayedTransition(
                    this,
                    ChangeBounds().apply {
                        addListener(object : Transition.TransitionListener {
                            override fun onTransitionStart(transition: Transition) {}

                            override fun onTransitionEnd(transition: Transition) {
                                // Posting to the parent defers the rebuild until after the current
                                // frame. A parent that is not a View means no rebuild happens.
                                parentView?.post { updateTouchDelegate() }
                            }

                            override fun onTransitionCancel(transition: Transition) {}

                            override fun onTransitionResume(transition: Transition) {}

                            override fun onTransitionPause(transition: Transition) {}
                        })
                        duration = 80
                    })
            }

            else -> {}
        }
        // This runs for every size, after beginDelayedTransition, so the transition above can
        // capture the new width and height.
        with(binding) {
            setWidth(stepperWidth, root)
            stepperContainer.setDimensions(stepperWidth, stepperHeight)
        }
    }

    final override fun onPostLayout() {
        with(binding) {
            // All four subtext views are hidden first, so at most the branch for the chosen
            // position shows one. A null position or null text leaves all four hidden.
            tvSubtextInside.visibility = View.GONE
            tvSubtextOverlapping.visibility = View.GONE
            tvSubtextBottom.visibility = View.GONE
            bgOverlappingSubtext.visibility = View.GONE
            // The position comes from the config matching the count. For example, at zero count
            // with a zero config whose subtext position is BOTTOM, only tvSubtextBottom gets data.
            when (if (isCountZero) zeroLayoutConfig?.subtext?.position else nonZeroLayoutConfig?.subtext?.position) {
                StepperSubtextPosition.BOTTOM -> {
                    (if (isCountZero) zeroLayoutConfig else nonZeroLayoutConfig)?.subtext?.text?.let {
                        tvSubtextBottom.setData(ProductCardTextBinder(it, 5))
                    }
                }

                StepperSubtextPosition.INSIDE -> {
                    (
                        if (isCountZero) zeroLayoutConfig else nonZeroLayoutConfig
                    )?.subtext?.text?.let { subtextData ->
                        tvSubtextInside.setData { val textView: CalvizoTextView = this
                            // The config font is mapped through getTextType. When the subtext has
                            // no font, 20 is used.
                            val fontSize = subtextData.font?.let { getTextType(it) } ?: 20
                            // The maximum auto-size is the text-size dimension in pixels converted
                            // to dp. For example, 36 px at density 3 gives 12.
                            val maxTextSize = (
                                ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeDimen(fontSize)) /
                                    this@Stepper.resources.displayMetrics.density
                                ).toInt()
                            // This overwrites any colour from the config, and it writes onto the
                            // subtext data object taken from the config rather than onto a copy.
                            subtextData.color = ColorData("grey", "500")
                            textView.setZTextData(
                                ZTextData.Companion.create(20, subtextData, maxLines = 1),
                                AutoSizeConfiguration(4, maxTextSize, 1, 1)
                            )
                            textView.applyCornerRadius(cornerRadius)
                        }
                    }
                }

                StepperSubtextPosition.OVERLAPPING -> {
                    (
                        if (isCountZero) zeroLayoutConfig else nonZeroLayoutConfig
                    )?.subtext?.text?.let { subtextData ->
                        val bgColor = (
                            if (isCountZero) data?.zeroLayoutConfig else data?.nonZeroLayoutConfig
                        )?.subtext?.text?.bgColor?.hex
                        tvSubtextOverlapping.setData { DispatchingActionLambda(this@Stepper, 0, bgColor, subtextData).invoke(this) }
                    }
                }

                else -> {}
            }
        }
    }

    final override fun onPrepareLayout() {
        with(binding) {
            // At zero count the weights give the whole row to one child: the increment icon for
            // TINY, and the title for every other size.
            if (isCountZero) {
                when (size) {
                    StepperSize.TINY -> {
                        iconIncrement.setPaddingResources(
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_micro
                        )
                        setWeight(2.5F, iconIncrement)
                        setWeight(0F, iconDecrement)
                        setWeight(0F, tvTitle)
                    }

                    else -> {
                        setWeight(2.5F, tvTitle)
                        setWeight(0F, iconIncrement)
                        setWeight(0F, iconDecrement)
                    }
                }
                when (size) {
                    StepperSize.TINY -> {
                        // TINY uses femto padding on all sides. The other sizes get mini padding
                        // horizontally and femto padding vertically.
                        tvTitle.setPaddingResources(
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto
                        )
                    }

                    else -> {
                        tvTitle.setPaddingResources(
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_femto
                        )
                    }
                }

                // The femto end and start margins set here are replaced in the non-zero branch
                // with qd_margin_3 margins.
                iconIncrement.setMargins(
                    end = R.dimen.sushi_spacing_femto
                )
                iconDecrement.setMargins(
                    start = R.dimen.sushi_spacing_femto
                )
            } else {
                // In the non-zero branch, padding and margins are the same for every size; only
                // the weights depend on the count.
                iconIncrement.setPaddingResources(
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_micro
                )
                tvTitle.setPaddingResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_micro
                )
                tvTitle.setMargins(start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_femto)
                iconIncrement.setMargins(end = R.dimen.qd_margin_3)
                iconDecrement.setMargins(start = R.dimen.qd_margin_3)
                // Up to 99 the three children share the width equally. From 100 upward the title
                // gets 1.5 of 3 total weight, for example half the row for a count of 150, so
                // longer numbers fit.
                if (count <= 99) {
                    setWeight(1F, iconIncrement)
                    setWeight(1F, tvTitle)
                    setWeight(1F, iconDecrement)
                } else {
                    setWeight(0.75F, iconIncrement)
                    setWeight(1.5F, tvTitle)
                    setWeight(0.75F, iconDecrement)
                }
            }
        }
    }

    override fun updateTouchListeners() {
        // At zero count the container, the title and both icons all increment, so even a tap on
        // the decrement icon adds one.
        if (isCountZero) {
            with(binding) {
                stepperContainer.setOnClickListener(incrementActionListener)
                tvTitle.setOnClickListener(incrementActionListener)
                // The safe call skips any icon whose inflatedView is still null, leaving it
                // without a listener.
                iconIncrement.inflatedView?.setOnClickListener(incrementActionListener)
                iconDecrement.inflatedView?.setOnClickListener(incrementActionListener)
            }
        } else {
            with(binding) {
                // In the non-zero layout the container and title lose their listeners, and only
                // the two icons react.
                stepperContainer.setOnClickListener(null)
                tvTitle.setOnClickListener(null)
                iconIncrement.inflatedView?.setOnClickListener(incrementActionListener)
                iconDecrement.inflatedView?.setOnClickListener(decrementActionListener)
            }
        }
    }

    // At zero count the whole enlarged area increments, so the touches go to the stepper itself.
    override val decrementTouchTarget: View?
        get() = if (isCountZero) null else binding.iconDecrement.inflatedView

    override val incrementTouchTarget: View?
        get() = if (isCountZero) null else binding.iconIncrement.inflatedView

    /**
     * A new object is built on every read. Its width is maxStepperWidth, not the current measured
     * width, while its height is the current height.
     */
    val dimensionProvider: Dimensions
        get() = StepperDimensions().apply {
            height = this@Stepper.height
            width = maxStepperWidth
        }

    val pivotProvider: PivotPoint
        get() {
            // The pivot takes the on-screen position shifted by the difference between the current
            // and maximum width. For example, at x=300 with width 100 and a maximum of 140, pivotX
            // is 300 − 40 = 260.
            val location = IntArray(2)
            getLocationOnScreen(location)
            val stepperWidth = this.width
            val maxParentWidth = maxStepperWidth
            val stepperCardHorizontalDiff: Int = (stepperWidth - maxParentWidth)
            return StepperPivot().apply {
                this.pivotX = (location[0] + stepperCardHorizontalDiff).toFloat()
                this.pivotY = (location[1]).toFloat()
            }
        }

    val parentView: View?
        get() {
            return parent as? View
        }

    /**
     * SMALL is the size used until data is set.
     */
    val size: StepperSize
        get() = data?.size ?: StepperSize.SMALL

    /**
     * Hiding the stepper clears whatever touch delegate the parent holds, and showing it posts a
     * rebuild. Clickability follows visibility in both cases.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != VISIBLE) {
            parentView?.touchDelegate = null
            isClickable = false
        } else {
            parentView?.post { updateTouchDelegate() }
            isClickable = true
        }
    }

    final override fun resetViews() {
        if (isCountZero) {
            // At zero count, TINY keeps the increment icon (with its colour updated) and hides
            // only the decrement icon. Every other size hides both icons.
            when (size) {
                StepperSize.TINY -> {
                    binding.iconDecrement.visibility = View.GONE
                    updateIncrementIcon()
                }

                else -> {
                    binding.iconIncrement.visibility = View.GONE
                    binding.iconDecrement.visibility = View.GONE
                }
            }
        } else {
            updateIncrementIcon()
            // The decrement icon is dimmed once the count reaches the minimum.
            nonZeroLayoutConfig?.iconColor?.let { iconColor ->
                val iconColorAdjusted = if (count <= minCount) iconColor.copy(
                    alpha = 0.5
                ) else iconColor
                with(iconColorAdjusted) {
                    // A fresh StepperIconBinder is bound on each call, carrying the possibly
                    // dimmed colour.
                    binding.iconDecrement.setData(StepperIconBinder(this@Stepper, this, 1))
                }
            }
            // The icons' visibility or binding may have changed, so the touch delegate is rebuilt
            // after the next frame.
            parentView?.post { updateTouchDelegate() }
        }
    }

    // The increment icon is dimmed once the count reaches the maximum.
    fun updateIncrementIcon() {
        // If the zero config for TINY has no iconColor, null is bound. In the non-zero path a
        // missing colour returns early, and the icon keeps its previous binding.
        var iconColor: ColorData? = null
        if (isCountZero && size == StepperSize.TINY) {
            zeroLayoutConfig?.iconColor?.let { color ->
                iconColor = if (count >= maxCount) color.copy(
                    alpha = 0.5
                ) else color
            }
        } else {
            val color = nonZeroLayoutConfig?.iconColor ?: return
            iconColor = if (count >= maxCount) color.copy(
                alpha = 0.5
            ) else color
        }
        binding.iconIncrement.setData(StepperIconBinder(this, iconColor, 0))
    }

    /**
     * The background follows the config for the current count. A gradient takes precedence over
     * the flat colour, and both use the same corner radius and border.
     */
    final override fun updateBackground() {
        val layoutConfig = if (isCountZero) zeroLayoutConfig else nonZeroLayoutConfig
        with(binding) {
            val gradientItem = layoutConfig?.gradientColor
            gradientItem?.let {
                stepperContainer.applyGradientBackground(
                    it,
                    cornerRadius,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    resolvedBorderColor,
                    resolvedBorderWidth
                )
            } ?: run {
                stepperContainer.setRoundedBackgroundWithBorder(
                    resolvedBgColor,
                    cornerRadius,
                    resolvedBorderColor,
                    resolvedBorderWidth,
                    null,
                    null
                )
            }
            // The overlapping-subtext background gets the same radius as the container, so their
            // corners match.
            bgOverlappingSubtext.applyCornerRadius(cornerRadius)
        }
    }

    /**
     * This reads data's own configs rather than the computed ones. Missing data or a null flag
     * counts as not full width.
     */
    fun isFullWidth() =
        if (isCountZero) {
            data?.zeroLayoutConfig?.isFullWidth == true
        } else {
            data?.nonZeroLayoutConfig?.isFullWidth == true
        }

    /**
     * Only SMALL uses the mini spacing as its radius. All other sizes use the shared corner-radius
     * dimension.
     */
    private val cornerRadius: Float
        get() {
            return if (size == StepperSize.SMALL) {
                ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
            } else {
                ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
            }
        }

    private val resolvedBorderColor: Int
        get() {
            val colorData =
                (if (isCountZero) zeroLayoutConfig else nonZeroLayoutConfig)?.borderColor
            // When the config has no usable border colour, a transparent colour is used, so the
            // border still has a width but nothing shows.
            return resolveColor(context, colorData) ?: ResourceUtils.getColor(R.color.color_transparent)
        }

    private val resolvedBgColor: Int
        get() = resolveColor(
            context,
            (if (isCountZero) zeroLayoutConfig else nonZeroLayoutConfig)?.bgColor
        ) ?: run {
            // When no background colour resolves from the config, the theme's themeColor500
            // attribute is used.
            ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        }

    /**
     * The border width from the config is converted to pixels. Without one, the
     * border_stroke_width dimension is used.
     */
    private val resolvedBorderWidth: Int
        get() = (if (isCountZero) zeroLayoutConfig else nonZeroLayoutConfig)?.borderWidth?.toPixels()
            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.border_stroke_width)

    private val stepperWidth: Int
        get() = if (isFullWidth()) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            when (size) {
                StepperSize.MICRO -> 0
                StepperSize.TINY -> ResourceUtils.getDimensionPixelOffset(
                    if (isCountZero) R.dimen.qd_stepper_width_tiny else R.dimen.qd_stepper_width_expanded_tiny
                )
                StepperSize.MEDIUM -> ResourceUtils.getDimensionPixelOffset(R.dimen.qd_stepper_width_medium)
                else -> ResourceUtils.getDimensionPixelOffset(R.dimen.qd_stepper_width_small)
            }
        }

    /**
     * The when covers all four sizes with no else branch, so adding a StepperSize value makes this
     * fail to compile until it is handled.
     */
    val stepperHeight: Int
        get() = ResourceUtils.getDimensionPixelOffset(
            when (size) {
                StepperSize.TINY -> R.dimen.qd_stepper_height_tiny
                StepperSize.MEDIUM -> R.dimen.qd_stepper_height_medium
                StepperSize.MICRO -> R.dimen.qd_stepper_height_micro
                StepperSize.SMALL -> R.dimen.qd_stepper_height_small
            }
        )

    private val maxStepperWidth: Int
        get() = if (isFullWidth()) {
            intOrZero(parentView?.width)
        } else {
            ResourceUtils.getDimensionPixelOffset(
                when (size) {
                    StepperSize.TINY -> R.dimen.qd_stepper_width_expanded_tiny
                    StepperSize.MEDIUM -> R.dimen.qd_stepper_width_medium
                    else -> R.dimen.qd_stepper_width_small
                }
            )
        }

    override fun setTitle(textData: ZTextData) {
        val countTextSize = when (size) {
            // TINY takes its count text size from the small text-size dimension.
            StepperSize.TINY -> ResourceUtils.getDimension(R.dimen.stepper_v2_text_size_small)
            StepperSize.MEDIUM -> ResourceUtils.getDimension(R.dimen.stepper_v2_text_size_medium)
            else -> ResourceUtils.getDimension(R.dimen.stepper_v2_text_size_small)
        }
        // The pixel dimension is converted to dp to get the auto-size maximum. For example, 42 px
        // at density 3.5 gives 12.
        val maxTextSize =
            (countTextSize / binding.tvTitle.resources.displayMetrics.density).toInt()

        binding.tvTitle.setZTextData(
            textData,
            AutoSizeConfiguration(4, maxTextSize, 1, 1)
        )
        // The content description is set only for a positive count. At zero the previous
        // description is left unchanged.
        if (count > 0) {
            binding.tvTitle.contentDescription = textData.text.surround("quantity")
        }
    }
}

/*
 * Draws a stepper whose body is a tilting, shadowed layout that switches between a zero state and
 * a counting state. isZeroState picks the state, and each refresh reads the matching config from
 * createZeroLayoutConfig or createNonZeroLayoutConfig for subtext, background and border colours.
 * In the zero state the whole tilt layout is a single increment button. In the counting state the
 * right and left icon stubs increment and decrement, and pressing either one animates the tilt in
 * opposite directions. resetViews, onPostLayout, updateUi and updateTouchListeners are overrides,
 * so BaseStepper decides when and in what order they run.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.setIconData
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.StepperNeoPopBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperDimens
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.surround
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData

class StepperNeoPop : BaseStepper {
    /**
     * Inflated with this view as its parent, which attaches the layout's children directly to the
     * stepper.
     */
    val binding = StepperNeoPopBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each shorter constructor fills the missing style arguments with null or 0 and funnels into
     * the four-argument one.
     */
    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0,
        0,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0,
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * A disabled stepper counts as being in the zero state even when its count is above zero, so
     * it takes the zero-state look and configs.
     */
    override fun isZeroState(): Boolean = data?.isDisabled == true || isCountZero

    /**
     * The text here is an empty string in white bold, leaving the number itself to setTitle. Only
     * subtext and background come from the data, and the background falls back to green 700.
     */
    override fun createNonZeroLayoutConfig(data: StepperData) =
        StepperData.LayoutConfig(
            text =
                TextData(
                    "",
                    ColorData("white", "900"),
                    TextSizeData(
                        "bold",
                        "400",
                    ),
                ),
            shadowColor = ColorData("black", "900"),
            subtext = data.nonZeroLayoutConfig?.subtext,
            bgColor =
                data.nonZeroLayoutConfig?.bgColor ?: ColorData(
                    "green",
                    "700",
                ),
        )

    /**
     * The text is always StepperConfig.zeroStateText, and only its colour may come from the data.
     * The border has no fallback here and stays null unless the data sets one;
     * updateShadowLayerColor then maps null to black.
     */
    override fun createZeroLayoutConfig(data: StepperData) =
        StepperData.LayoutConfig(
            text =
                TextData(
                    StepperConfig.zeroStateText,
                    data.zeroLayoutConfig?.text?.color ?: ColorData("green", "700"),
                    TextSizeData(
                        "bold",
                        "300",
                    ),
                ),
            shadowColor = ColorData("black", "900"),
            subtext = data.zeroLayoutConfig?.subtext,
            bgColor =
                data.zeroLayoutConfig?.bgColor ?: ColorData(
                    "green",
                    "100",
                ),
            borderColor = data.zeroLayoutConfig?.borderColor,
        )

    override fun resetViews() {
        // In the zero state both icon stubs are hidden, so neither the plus nor the minus icon
        // shows.
        if (isZeroState()) {
            binding.rightIconStub.visibility = View.GONE
            binding.leftIconStub.visibility = View.GONE
        } else {
            binding.rightIconStub.setData { val iconView = this
                iconView.setIconData(
                    IconData(
                        code = StepperDimens.incrementIconCode,
                        colorData = ColorData("white", "900"),
                    ),
                )
            }
            binding.leftIconStub.setData { val iconView = this
                iconView.setIconData(
                    IconData(
                        code = StepperDimens.decrementIconCode,
                        colorData = ColorData("white", "900"),
                    ),
                )
            }
            // The relayout request is posted to the content layout's queue so it runs after the
            // current pass, letting the tilt layout measure again once the icons are set.
            binding.contentLayout.post {
                binding.tiltLayout.requestLayout()
            }
        }
    }

    override fun onPostLayout() {
        // Hidden first so that a missing subtext leaves the title stub gone; it is filled only
        // when getTextData returns text.
        binding.titleStub.visibility = View.GONE
        getTextData()?.let {
            binding.titleStub.setData { val textView = this
                textView.setTextData(it)
            }
        }
    }

    private fun getTextData(): TextData? =
        if (isZeroState()) {
            // Reads the subtext from whichever config matches the current state, so a disabled
            // stepper with a nonzero count shows the zero-state subtext.
            zeroLayoutConfig?.subtext?.text
        } else {
            nonZeroLayoutConfig?.subtext?.text
        }

    override fun updateUi() {
        super.updateUi()
        // Shimmer runs only for an enabled stepper at zero; a disabled stepper never shimmers,
        // even at zero.
        binding.tiltLayout.showShimmer =
            data?.isDisabled != true && isCountZero
        // Recolours the tilt style on each refresh, because the zero and counting states use
        // different background and border colours.
        updateShadowLayerColor()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun updateTouchListeners() {
        // When disabled, the tilt layout stops taking clicks and the icons lose their click
        // listeners; stubs that are not yet inflated are skipped by the safe calls.
        if (data?.isDisabled == true) {
            binding.tiltLayout.isClickable = false
            binding.rightIconStub.inflatedView?.setOnClickListener(null)
            binding.leftIconStub.inflatedView?.setOnClickListener(null)
        } else {
            binding.tiltLayout.isClickable = true
            val countZero = isCountZero
            with(binding) {
                // At zero the whole tilt layout is the increment button and the icons take no
                // clicks; above zero those roles move to the two icons.
                if (countZero) {
                    tiltLayout.setOnClickListener(incrementActionListener)
                    rightIconStub.inflatedView?.setOnClickListener(null)
                    leftIconStub.inflatedView?.setOnClickListener(null)
                } else {
                    tiltLayout.setOnClickListener(null)
                    rightIconStub.inflatedView?.setOnClickListener(incrementActionListener)
                    leftIconStub.inflatedView?.setOnClickListener(decrementActionListener)
                }
                // Pressing the right icon tilts by the positive max shadow angle and releasing it
                // tilts by the negative one, while the left icon uses the opposite signs.
                // Returning the view's own onTouchEvent keeps its normal click handling, so the
                // click listeners set above still fire.
                rightIconStub.inflatedView?.setOnTouchListener { v, event ->
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN ->
                            binding.tiltLayout.animateTilt(
                                binding.tiltLayout.tiltStyle.maxAngleForShadow,
                            )
                        MotionEvent.ACTION_UP ->
                            binding.tiltLayout.animateTilt(
                                -binding.tiltLayout.tiltStyle.maxAngleForShadow,
                            )
                    }
                    v?.onTouchEvent(event) ?: false
                }
                leftIconStub.inflatedView?.setOnTouchListener { v, event ->
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN ->
                            binding.tiltLayout.animateTilt(
                                -binding.tiltLayout.tiltStyle.maxAngleForShadow,
                            )

                        MotionEvent.ACTION_UP ->
                            binding.tiltLayout.animateTilt(
                                binding.tiltLayout.tiltStyle.maxAngleForShadow,
                            )
                    }
                    v?.onTouchEvent(event) ?: false
                }
            }
        }
    }

    /**
     * The background falls back to sushi_green_100 and the border to black when the current
     * state's config has no colour set.
     */
    private fun updateShadowLayerColor() {
        val bgColorData: ColorData? =
            if (isZeroState()) {
                zeroLayoutConfig?.bgColor
            } else {
                nonZeroLayoutConfig?.bgColor
            }
        val backgroundColor =
            ColorUtils.resolveColorOrFallback(
                context,
                bgColorData,
                ResourceUtils.getColor(context, R.color.sushi_green_100),
            )

        val borderColorData: ColorData? =
            if (isZeroState()) {
                zeroLayoutConfig?.borderColor
            } else {
                nonZeroLayoutConfig?.borderColor
            }
        val borderColor =
            ColorUtils.resolveColorOrFallback(
                context,
                borderColorData,
                ResourceUtils.getColor(context, R.color.black),
            )
        // The border colour serves as both the shadow stroke and the shadow colour, and copy keeps
        // every other tilt-style field unchanged.
        with(binding.tiltLayout) {
            tiltStyle =
                tiltStyle.copy(
                    backgroundColor = backgroundColor,
                    strokeColorForShadow = borderColor,
                    shadowColor = borderColor,
                )
        }
    }

    /**
     * Shows the count with auto-sizing. The size passed in is converted from pixels by density and
     * truncated, so a 37.5 px dimension at density 3 gives 12.5, stored as 12.
     */
    override fun setTitle(textData: ZTextData) {
        // Pixel size of the small stepper text divided by the screen density
        val textSize =
            (
                ResourceUtils.getDimension(R.dimen.stepper_v2_text_size_small) /
                    binding.countText.resources.displayMetrics.density
            ).toInt()
        binding.countText.setZTextData(
            textData,
            AutoSizeConfiguration(4, textSize, 1, 1),
        )

        // The accessibility description is updated only for a positive count; at zero it keeps
        // whatever value it had before.
        if (count > 0) {
            binding.countText.contentDescription =
                textData.text.surround("quantity")
        }
    }
}

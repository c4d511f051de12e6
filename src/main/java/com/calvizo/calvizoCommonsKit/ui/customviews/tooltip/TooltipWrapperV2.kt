/*
 * A tooltip wrapper that is the content of its own PopupWindow. show stores the config and tints
 * both arrows and the container. It then schedules auto-dismiss, shows one arrow for the position
 * and may start a vertical bounce. Finally it adds the tooltip view, lets TooltipPositioner place
 * it and opens the popup at the anchor. dismiss notifies the listener and fades the wrapper. The
 * positioner is created lazily from the position, so the config must be set before its first use.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.databinding.TooltipWrapperBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.interfaces.TooltipItemListener
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewResourceExtensions
import com.zomato.ui.atomiclib.utils.ViewUtils2

class TooltipWrapperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val dismissListener: TooltipDismissListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by show. It is read by tooltipPosition, the auto-dismiss and animation steps, and the
     * dismiss listener.
     */
    private var tooltipConfig: ShowTooltipActionData.TooltipConfigData? = null

    val binding = TooltipWrapperBinding.inflate(LayoutInflater.from(context), this)


    /**
     * The fourth argument makes the popup focusable, so it takes focus while shown.
     */
    val popupWindow = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        isOutsideTouchable = true
        // The window is touchable, so a tap on the tooltip or one of its rows reaches it.
        isTouchable = true
    }
    private val tooltipPosition: String
        get() = tooltipConfig?.position ?: "below"

    /**
     * Created once, on first access, which happens in show after the config is stored. A later
     * show with another position reuses the first positioner. "right" and "left" use the left
     * arrow; every other position uses the top arrow.
     */
    private val tooltipPositionHelper: TooltipItemListener by lazy {
        when (tooltipPosition) {
            "right" -> {
                TooltipPositioner(binding.leftArrow, this, binding.tooltipWrapper, binding.tooltipContainer)
            }
            "left" -> {
                TooltipPositioner(binding.leftArrow, this, binding.tooltipWrapper, binding.tooltipContainer)
            }
            "below" -> {
                TooltipPositioner(binding.topArrow, this, binding.tooltipWrapper, binding.tooltipContainer)
            }
            "above" -> {
                TooltipPositioner(binding.topArrow, this, binding.tooltipWrapper, binding.tooltipContainer)
            }
            else -> TooltipPositioner(binding.topArrow, this, binding.tooltipWrapper, binding.tooltipContainer)
        }
    }

    /**
     * The wrapper claims neither clicks nor focus; tap handling is on the tooltip view added in
     * show.
     */
    init {
        isClickable = false
        isFocusable = false
    }

    fun show(tooltipView: OffsetTooltipView, anchorView: View, config: ShowTooltipActionData.TooltipConfigData) {
        tooltipConfig = config
        
        // If the colour does not resolve to a colour, both arrows and the container keep their
        // layout colours.
        config.bgColor?.let {
            val color = ViewUtils2.getColorOrNull(context, it)
            color?.let {
                binding.topArrow.backgroundTintList = ColorStateList.valueOf(color)
                binding.leftArrow.backgroundTintList = ColorStateList.valueOf(color)
                binding.tooltipContainer.setBackgroundColor(color)
            }
        }

        // postDelayed takes milliseconds, so a value of 3000 dismisses after three seconds.
        tooltipConfig?.autoDismissDuration?.let {
            postDelayed({ dismiss() }, it.toLong())
        }

        // At most one arrow is visible. An unknown position string hides both, while a missing
        // position counts as "below".
        binding.topArrow.isVisible = tooltipPosition == "above" || tooltipPosition == "below"
        binding.leftArrow.isVisible = tooltipPosition == "left" || tooltipPosition == "right"

        // the below code is for the translation animation of the ofseTooltip.

        val animationType = tooltipConfig?.animationType
        if (animationType == "VERTICAL_OSCILLATION") {

            // Below the anchor the wrapper bounces downward by 5 to 20 pixels; for every other
            // position it bounces upward.
            val direction = if (tooltipPosition == "below") 1 else -1
            val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, (5f * direction), 20f * direction, 5f * direction)
            animator.duration = 800
            animator.interpolator = LinearInterpolator()
            animator.repeatMode = ValueAnimator.REVERSE
            // A repeat count of 2 gives three 800 ms passes, about 2.4 seconds of motion.
            animator.repeatCount = 2
            animator.start()
        }

        binding.tooltipContainer.apply {
            addView(tooltipView)
            ViewUtils2.setBackgroundWithRadius(
                0,
                config.cornerRadius.let { ViewResourceExtensions.toSpacingPx(it) },
                this
            )
        }
        
        tooltipView.setOnClickListener {
            dismiss()
        }


        // showTooltip must run before the helper's sizes are read for showAtLocation.
        tooltipPositionHelper.showTooltip(tooltipPosition, tooltipView, anchorView)
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, tooltipPositionHelper.getMaxHeight(), tooltipPositionHelper.getMaxWidth())
    }

    /**
     * Each call notifies the listener, so a tap followed by the auto-dismiss timer notifies it
     * twice. The wrapper then fades over 400 ms with an empty completion callback.
     */
    fun dismiss() {
        dismissListener?.onTooltipDismiss(tooltipConfig)
        with(ViewAnimationHelper) {
            binding.tooltipWrapper.fadeOutAndRun(400, callback = {
            })
        }

    }
}

/*
 * Shows a view as an anchored tooltip: this layout wraps the given content view next to an arrow
 * and hosts itself in a focusable PopupWindow. showTooltipAt reads the anchor's screen location
 * and measures the views. It then picks x and y for the requested side, moving the tooltip to the
 * other side or pinning it to a screen edge when it would not fit. The flip and orientation
 * helpers change padding and child order and then re-measure, so measuredWidth and measuredHeight
 * are only read after them. xPosition, yPosition, anchorPos and arrowPosition are shared state
 * written during that pass and read by showAtLocation and the arrow margin step.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.TooltipWrapperBinding
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.interfaces.TooltipInteractionSetter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.max

open class TooltipPopup @JvmOverloads constructor(
    popupView: View,
    private val anchorView: View,
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    arrowColor: ColorData? = null,
    layoutConfigData: LayoutConfigData? = null,
    interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : LinearLayout(ctx, attributeSet, defStyle) {
    /**
     * Created in init around this layout at wrap-content size, focusable and outside-touchable.
     */
    val popupWindow: PopupWindow
    /**
     * Screen offsets handed to showAtLocation; showTooltipAt sets both only for the four known
     * position strings.
     */
    var xPosition: Int = 0
    private var yPosition: Int = 0
    /**
     * Filled by getLocationOnScreen: index 0 is the anchor's left and index 1 its top, in screen
     * pixels.
     */
    var anchorPos = IntArray(2)
    /**
     * Distance of the arrow from the tooltip's left edge (above/below) or top edge (left/right),
     * applied as a margin by setTooltipArrowPosition.
     */
    var arrowPosition = 0
    val binding = TooltipWrapperBinding.inflate(LayoutInflater.from(ctx), this)

    val interactionProvider = interactionProvider

    /**
     * Smallest distance the arrow keeps from a tooltip edge when the tooltip is pinned to a screen
     * edge.
     */
    val arrowOffset = ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_20)
    /**
     * Gap below the anchor's top when the tooltip sits underneath, and extra room required in the
     * "above" fit check.
     */
    private val padding = ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_20)
    /**
     * Horizontal gap after the anchor's left edge in the "right" placement and in the fallback of
     * "left".
     */
    private val gap = ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_20)

    /**
     * Added to the arrow's start margin in the left-edge case of calculateHorizontalPosition, and
     * to the initial margin in the right-edge case.
     */
    val anchorXOffset = ResourceUtils.getDimensionPixelSize2(R.dimen.size_3)

    /**
     * Display size read once at construction; every fit check compares against it.
     */
    val screenDimension: DisplayMetrics = ResourceUtils.getDisplayMetrics2()

    companion object {

        @JvmStatic
        fun showTooltipAt(
            popupWindow: TooltipPopup,
            position: String
        ) {
            val animate = false
            val binding = popupWindow.binding

            // setting up arrow
            when (position) {
                "above", "below" -> {
                    // Above/below use the top arrow and sides use the left arrow; any other string
                    // leaves both as they are.
                    binding.topArrow.visibility = View.VISIBLE
                    binding.leftArrow.visibility = View.GONE
                }

                "right", "left" -> {
                    binding.topArrow.visibility = View.GONE
                    binding.leftArrow.visibility = View.VISIBLE
                }
            }
            // Must come before any placement math, which reads anchorPos and the measured sizes.
            popupWindow.anchorView.getLocationOnScreen(popupWindow.anchorPos)
            // Unspecified specs let the anchor report its natural size, used below to centre on
            // it.
            popupWindow.anchorView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            binding.arrow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // First measure of the tooltip; side placements re-measure after switching
            // orientation.
            popupWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // setting anchor pos and obtaining all required data

            //TODO: take screen dimension excluding current window
            val displayMetrics = popupWindow.screenDimension
            when (position) {
                "above" -> popupWindow.calculateHorizontalPosition()

                "right" -> {
                    popupWindow.setHorizontalOrientation()
                    // No room right of the anchor's left edge, so the tooltip goes to its left.
                    // E.g. tooltip 400px, gap 40px, screen 1080px, anchor x 700: 440 > 380, so x =
                    // 300.
                    if (popupWindow.measuredWidth + popupWindow.gap > displayMetrics.widthPixels - popupWindow.anchorPos[0]) {
                        popupWindow.flipArrowToStart()
                        popupWindow.xPosition = TooltipPositionHelper.run { popupWindow.anchorPos[0] - popupWindow.measuredWidth }
                    } else {
                        popupWindow.xPosition =TooltipPositionHelper.let { popupWindow.anchorPos[0] + popupWindow.gap }
                    }
                }

                "below" -> popupWindow.calculateHorizontalPosition()

                "left" -> {
                    popupWindow.setHorizontalOrientation()
                    // Too wide to fit left of the anchor: falls back to the right side at anchor x
                    // plus gap, with the arrow left unflipped.
                    if (popupWindow.measuredWidth > popupWindow.anchorPos[0]) {
                        popupWindow.xPosition = TooltipPositionHelper.run { popupWindow.anchorPos[0] + popupWindow.gap }
                    } else {
                        popupWindow.flipArrowToStart()
                        popupWindow.xPosition =TooltipPositionHelper.run { popupWindow.anchorPos[0] - popupWindow.measuredWidth }
                    }
                }
            }

            when (position) {
                "above" -> {
                    // No room above the anchor's top, so it is placed below at anchor top plus
                    // padding. Otherwise the arrow flips under the content and the tooltip's
                    // bottom meets the anchor's top.
                    if (popupWindow.measuredHeight + popupWindow.padding > popupWindow.anchorPos[1]) {
                        popupWindow.yPosition = TooltipPositionHelper.run { popupWindow.anchorPos[1] + popupWindow.padding }
                    } else {
                        popupWindow.flipArrowToEnd()
                        popupWindow.yPosition = TooltipPositionHelper.run { popupWindow.anchorPos[1] - popupWindow.measuredHeight }
                    }
                }

                "below" -> {
                    // Would overflow the bottom: moved above the anchor with the arrow flipped;
                    // otherwise its top sits padding below the anchor's top.
                    if (popupWindow.measuredHeight > displayMetrics.heightPixels - popupWindow.anchorPos[1]) {
                        popupWindow.flipArrowToEnd()
                        popupWindow.yPosition = TooltipPositionHelper.run { popupWindow.anchorPos[1] - popupWindow.measuredHeight }
                    } else {
                        popupWindow.yPosition = TooltipPositionHelper.run { popupWindow.anchorPos[1] + popupWindow.padding }
                    }
                }

                "left", "right" -> {
                    // Side placements centre on the anchor vertically unless half the tooltip
                    // passes the screen top or bottom; then it is pinned there and the arrow moves
                    // to stay level with the anchor. E.g. height 300, anchor top 100: 150 > 100,
                    // so y = 0 and arrow margin = max(100, arrowOffset).
                    if (popupWindow.measuredHeight / 2 > popupWindow.anchorPos[1]) {
                        popupWindow.yPosition = 0
                        popupWindow.arrowPosition = max(popupWindow.anchorPos[1], popupWindow.arrowOffset)
                    } else if (popupWindow.measuredHeight / 2 > displayMetrics.heightPixels - popupWindow.anchorPos[1]) {
                        popupWindow.yPosition = displayMetrics.heightPixels - popupWindow.measuredHeight
                        popupWindow.arrowPosition = popupWindow.measuredHeight - max(displayMetrics.heightPixels - popupWindow.anchorPos[1], binding.arrow.measuredHeight + popupWindow.arrowOffset)
                    } else {
                        // E.g. screen 1920, anchor top 800, anchor height 60, tooltip height 300:
                        // y = 800 - 150 + 30 = 680, arrow margin 150 minus half the arrow height.
                        popupWindow.yPosition = popupWindow.anchorPos[1] - (popupWindow.measuredHeight / 2) + (popupWindow.anchorView.measuredHeight / 2)
                        popupWindow.arrowPosition = popupWindow.measuredHeight / 2 - (binding.arrow.measuredHeight / 2)
                    }
                }
            }

            // Runs after arrowPosition is final; for an unknown position string no margin is set.
            popupWindow.setTooltipArrowPosition(position)

            // With NO_GRAVITY, x and y are offsets from the window's top-left; the anchor supplies
            // the window token.
            popupWindow.popupWindow.showAtLocation(popupWindow.anchorView, Gravity.NO_GRAVITY, popupWindow.xPosition, popupWindow.yPosition)

            if (animate) {
                val animation = AnimationUtils.loadAnimation(popupWindow.context, R.anim.vertical_translate)
                popupWindow.startAnimation(animation)
            }
        }

    }

    /**
     * Moves the arrow after the content, rotated to point the other way, and gives the content
     * side padding only; re-measuring lets callers see the new size.
     */
    open fun flipArrowToEnd() = binding.run {
        arrow.rotation = 180f
        wrapper.removeView(arrow)
        wrapper.addView(arrow)
        ViewUtils2.setPaddingDimens(tooltipContainer, R.dimen.qd_margin_16, R.dimen.qd_margin_0, R.dimen.qd_margin_16, R.dimen.qd_margin_0)
        measure(UNSPECIFIED, UNSPECIFIED)
    }

    /**
     * Lays arrow and content side by side with no container start padding, and re-measures both so
     * the width checks in showTooltipAt use the horizontal size.
     */
    open fun setHorizontalOrientation()  {
        val binding = binding
        binding.wrapper.orientation = HORIZONTAL
        ViewUtils2.setPaddingDimens(binding.tooltipContainer, R.dimen.qd_margin_0, R.dimen.qd_margin_16, R.dimen.qd_margin_16, R.dimen.qd_margin_16)

        measure(UNSPECIFIED, UNSPECIFIED)
        binding.arrow.measure(UNSPECIFIED, UNSPECIFIED)
    }

    /**
     * Same remove-and-re-add as flipArrowToEnd, so the arrow ends as the wrapper's last child
     * after the content; here the container drops its end padding instead.
     */
    open fun flipArrowToStart() = binding.run {
        ViewUtils2.setPaddingDimens(tooltipContainer, R.dimen.qd_margin_16, R.dimen.qd_margin_16,R.dimen.qd_margin_0, R.dimen.qd_margin_16)
        binding.arrow.rotation = 180f
        wrapper.removeView(arrow)
        wrapper.addView(arrow)
        measure(UNSPECIFIED, UNSPECIFIED)
    }

    /**
     * Picks x for above/below: pinned left, pinned right, or centred on the anchor, with
     * arrowPosition following the anchor. E.g. screen 1080, width 400, anchor x 500, anchor width
     * 100, arrow width 20: neither edge check passes, so x = 350 and arrow margin = 190.
     */
    open fun calculateHorizontalPosition() {
        if (measuredWidth / 2 > anchorPos[0]) {
            xPosition = 0
            arrowPosition = max(anchorPos[0] + anchorXOffset, arrowOffset)
        } else if (measuredWidth / 2 > screenDimension.widthPixels - anchorPos[0]) {
            xPosition = screenDimension.widthPixels - measuredWidth
            // Measured back from the tooltip's right edge by the anchor's distance to the screen
            // edge, but never less than arrow width plus arrowOffset.
            arrowPosition = measuredWidth - max(screenDimension.widthPixels - anchorPos[0], binding.arrow.measuredWidth + arrowOffset) + anchorXOffset

            // Half the leftover screen width; when the arrow stays within the tooltip the tooltip
            // and arrow are both shifted by it to keep the arrow on the anchor.
            val padding = (screenDimension.widthPixels - measuredWidth) / 2
            if (measuredWidth - binding.arrow.measuredWidth - arrowOffset >= arrowPosition + padding) {
                xPosition -= padding
                arrowPosition = arrowPosition + padding
            }
        } else {
            xPosition = anchorPos[0] - (measuredWidth / 2) + (anchorView.measuredWidth / 2)
            arrowPosition = measuredWidth / 2 - (binding.arrow.measuredWidth / 2)
        }
    }

    /**
     * Above/below shift the arrow with a start margin; sides use a top margin.
     */
    private fun setTooltipArrowPosition(position: String) {
        val binding = binding
        when (position) {
            "above", "below" -> ViewUtils2.setMargins(binding.arrow, arrowPosition, 0, 0, 0)
            "left", "right" -> ViewUtils2.setMargins(binding.arrow, 0, arrowPosition, 0, 0)
        }
    }

    init {
        // The colour reaches both arrows and the content background only when the ColorData
        // resolves to a colour.
        arrowColor?.let { colorData ->
            ViewUtils2.getColorFromData(context, colorData)?.let {
                binding.topArrow.backgroundTintList = ColorStateList.valueOf(it)
                binding.leftArrow.backgroundTintList = ColorStateList.valueOf(it)
                binding.tooltipContainer.setBackgroundColor(it)
            }
        }

        ViewUtils2.applyLayoutConfig(binding.tooltipContainer, layoutConfigData)
        (popupView as? TooltipInteractionSetter)?.setInteraction(this)
        // Placed inside the container, so the padding set by the flip helpers surrounds it.
        binding.tooltipContainer.addView(popupView)
        // The fourth argument makes the window focusable.
        popupWindow = PopupWindow(this, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
        }

        // Any click on the content view closes the popup.
        popupView.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * A row of the tooltip was tapped: its click action goes to the interaction provider and the
     * tooltip closes.
     */
    fun onItemClicked(item: TooltipItems) {
        interactionProvider?.handleClickActionEvent(item.clickAction)
        popupWindow.dismiss()
    }
}

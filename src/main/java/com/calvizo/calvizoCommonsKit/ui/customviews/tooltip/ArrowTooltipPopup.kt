/*
 * A tooltip popup that overrides TooltipPopup's hooks for arrow placement, orientation and
 * horizontal position. Each hook changes the arrow, the wrapper or the container padding through
 * the binding. It then calls measure(0, 0), an unspecified measure, so measuredWidth reflects the
 * new content before calculateHorizontalPosition uses it. calculateHorizontalPosition turns
 * anchorPos, the screen width and the measured widths into xPosition and arrowPosition.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ArrowTooltipPopup @JvmOverloads constructor(
    popupView: View, 
    anchorView: View,
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resId: ColorData? = null
) : TooltipPopup(popupView, anchorView, ctx, attrs, defStyleAttr, resId) {

    override fun flipArrowToEnd() {
        binding.arrow.rotation = 180f
        // Removing and re-adding the arrow makes it the wrapper's last child, after the tooltip
        // container.
        binding.wrapper.removeView(binding.arrow)
        binding.wrapper.addView(binding.arrow)
        ViewUtils2.setPaddingDimens(
            binding.tooltipContainer,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto
        )
        measure(0, 0)
    }

    override fun setHorizontalOrientation() {
        binding.wrapper.orientation = LinearLayout.HORIZONTAL

        ViewUtils2.setPaddingDimens(
            binding.tooltipContainer,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_extra
        )
        measure(0, 0)
        // The arrow is measured separately because its measuredWidth feeds halfWidthPoint and the
        // right-edge case below.
        binding.arrow.measure(0, 0)
    }

    override fun flipArrowToStart() {
        ViewUtils2.setPaddingDimens(
            binding.tooltipContainer,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_extra
        )
        binding.arrow.rotation = 180f
        binding.wrapper.removeView(binding.arrow)
        binding.wrapper.addView(binding.arrow)
        measure(0, 0)
    }

    /**
     * Example: measuredWidth 400, screen 1080, arrow 20 wide. With the anchor at 150, half the
     * width (200) is more than 150, so x is 150. With the anchor at 600, x is 400 and the arrow is
     * at 190. With the anchor at 1000, the right free space is 80, so x is 680 and the arrow is at
     * 320 plus anchorXOffset.
     */
    override fun calculateHorizontalPosition() {
        val middleIndex = measuredWidth / 2
        val middlePoint = middleIndex
        val leftFreePoint = anchorPos[0]
        val rightFreePoint: Int = screenDimension.widthPixels - anchorPos[0]
        val halfWidthPoint: Int = binding.arrow.measuredWidth / 2

        if (middlePoint > leftFreePoint) {
          
            xPosition = leftFreePoint
            arrowPosition = anchorXOffset
        } else if (middlePoint > rightFreePoint) {
          
            xPosition =
                screenDimension.widthPixels - measuredWidth
            arrowPosition =
                measuredWidth - rightFreePoint.coerceAtLeast(
                    binding.arrow.measuredWidth + arrowOffset
                ) + anchorXOffset
        } else {
          
            xPosition = leftFreePoint - middleIndex
            arrowPosition = middleIndex - halfWidthPoint
        }
    }
}

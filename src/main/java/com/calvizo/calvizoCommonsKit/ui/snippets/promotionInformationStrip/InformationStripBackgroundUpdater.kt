package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * Runnable that moves the strip to a new background colour and restyles its rounded shape and
 * dividers.
 */
class InformationStripBackgroundUpdater(
    val viewHolder: InformationStripSnippetVH,
    val colorData: ColorData?,
    val backgroundColor: Int,
    val cornerRadii: FloatArray,
    val strokeColor: Int,
    val padding: Int
): Runnable {

    override fun run() {
        val viewData = viewHolder.binding.viewData
        val newBackground = ZColorData.fromColorData(colorData)
        val oldColor = (viewData.background as? ColorDrawable)?.color
        val newColor = newBackground.getColor(viewData.context)
        // Without a plain colour background there is nothing to fade from
        if (oldColor == null) {
            viewData.setBackgroundColor(newColor)
        } else {
            // Fades from the current colour to the new one over 700 ms, applying every step to the
            // view's background.
            val colorAnimation = ValueAnimator.ofArgb(oldColor, newColor).apply {
                addUpdateListener { animation ->
                    val frameColor = if (animation.animatedFraction < 1f) animation.animatedValue as Int else backgroundColor
                    ViewUtils.setRoundedBackground(viewData, frameColor, cornerRadii, strokeColor, padding, null, null)
                }
                duration = 700L
            }
            colorAnimation.start()
        }

        val animateRoot = viewHolder.binding

        // This replaces the background with a rounded one at once and does not wait for the fade;
        // later frames of the fade keep the same rounded shape and end on this colour.
        ViewUtils.setRoundedBackground(
            animateRoot.viewData,
            backgroundColor,
            cornerRadii,
            strokeColor,
            padding,
            null,
            null)
        animateRoot.secondDivider.setBackgroundColor(strokeColor)
        animateRoot.firstDivider.run {
            setBackgroundColor(backgroundColor)
            // The same padding value is used as the first divider's margin on all four sides.
            ViewUtils.setMargins(this, padding, padding, padding, padding)
        }
    }

}

package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3D
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable
import kotlin.Unit

/**
 * One class serves three actions chosen by caseIndex, and the meaning of each field depends on
 * that case, so every cast must match the case.
 */
class BMediaViewImageAction(
    val first: Any?,
    val second: Any?,
    val count: Int,
    val third: Any?,
    val fourth: Serializable?,
    val caseIndex: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when(this.caseIndex) {
            0 -> (p1 as BShapeableImageView).run {
                this.bindImageData(
                    imageData = first as ImageData,
                    layoutWidth = second as Int?,
                    layoutHeight = count,
                    placeholderConfig = PlaceholderConfig(false),
                    cornerRadius = third as Float?,
                    scaleType = fourth as ImageView.ScaleType?
                )
                // Assumes the view sits in a FrameLayout; any other parent's params would fail
                // this cast.
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                }
            }
            // Start of a removed item's slide on the 3D strip (p1 is the animator): the flying
            // copy joins the container, its slot hides when it was one of the shown images, and an
            // overflowing cart rebinds at once.
            1 -> {
                val strip = this.first as CartStrip3D
                strip.binding.container.addView(this.second as BShapeableImageView)
                if (count <= strip.getMaxItemImages() - 1) {
                    (this.third as BShapeableImageView).visibility = View.GONE
                }
                val updateData = fourth as CartStripUpdateData
                if (updateData.previousItemCount > strip.getMaxItemImages()) {
                    strip.updateCartImages(updateData.cartImages)
                }
                Unit
            }
            else -> {
                val cartStrip = first as CartStripV3
                // Start of a removed item's slide on the V3 strip: count is the removed position,
                // third the image that showed it.
                cartStrip.binding.stripContainer.addView(second as BShapeableImageView)
                if (count <= 2) {
                    (third as BShapeableImageView).visibility = View.GONE
                }
                val updateData = fourth as CartStripUpdateData
                // Cart images are refreshed only when more than three items were already present.
                if (updateData.previousItemCount > 3) {
                    cartStrip.bindCartImages(updateData.cartImages)
                }
                Unit
            }
        }
    }
}

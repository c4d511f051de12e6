/*
 * Rounds an image view's corners once, on the first layout after the listener is attached, when
 * the view's width is known. Explicit corner radius data wins. Otherwise the radius comes from the
 * image type, then the border's dp radius, then the fallback radius, then the view's styled
 * radius, and it is applied together with the stroke color.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.view.View
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils

class CornerRadiusLayoutListener(
    val cornerRadius: CornerRadiusData?,
    val view: BShapeableImageView,
    val strokeColor: Int,
    val imageType: ImageType?,
    val border: Border?,
    val fallbackRadius: Float?
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes the listener one-shot, so later layout passes don't apply
        // the radius again.
        v.removeOnLayoutChangeListener(this)
        val cornerRadiusData = cornerRadius
        if (cornerRadiusData != null) {
            BShapeableImageView.applyCornerRadiusData(view, cornerRadiusData)
            return
        }

        val imageType = imageType
        val radius: Float
        if (imageType != null) {
            // Half the width is passed to the resolver, so a view 100 px wide passes 50f.
            radius = ImageBindingUtils.resolveCornerRadius(
                view,
                imageType,
                view.getWidth() / 2f
            )
        } else {
            val border = border
            if (border != null) {
                val borderRadius = border.radius
                if (borderRadius != null) {
                    // The border radius is in dp and is converted to pixels. A null border radius
                    // falls through to the same fallback chain used when there is no border.
                    radius = ViewUtils2.dpToPx(borderRadius).toFloat()
                } else {
                    val fallbackRadius = fallbackRadius
                    radius = fallbackRadius?.toFloat() ?: view.styledCornerRadius
                }
            } else {
                val fallbackRadius = fallbackRadius
                radius = fallbackRadius?.toFloat() ?: view.styledCornerRadius
            }
        }

        view.setCornerRadiusValue(radius, strokeColor)
    }
}

/*
 * Binds a stored payload onto a view passed in at call time, and can be handed around as an (Any)
 * -> Unit callback. The mode decides how both payload and argument are cast and which rounding
 * step runs. A mode that does not match the argument's type throws ClassCastException only when
 * invoke runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardAspirationV2

import android.widget.ImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVH
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Shared binder: [mode] 0 loads an aspiration card image, 1 loads a cart item image,
 * any other value styles a crystal map button.
 */
class AspirationViewBinder(val payload: Any,
                           val radius: Float,
                           val mode: Int)
    : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Casts are unchecked, so callers must pair each mode with the matching view and payload
        // types.
        when (mode) {
            0 -> {
                val view = p1 as BShapeableImageView
                // Mode 0 fits the whole image inside the view before rounding it.
                view.bindImageData(payload as ImageData, scaleType = ImageView.ScaleType.FIT_CENTER)
                ViewUtils2.setRoundedCorners(0, radius, view)
            }
            1 -> {
                val view = p1 as BShapeableImageView
                view.bindImageData(payload as ImageData)
                // Mode 1 keeps the default scale type and rounds through an outline instead.
                ViewBackgroundUtils.applyRoundRectOutline(radius, view)
            }
            else -> {
                // State-specific colors fall back to the button's own color
                (payload as CrystalMapSnippetVH).applyTextColor(p1 as ZButton, radius, payload.snippetData?.initialStateConfig?.colorState?.buttonTextColor?:payload.snippetData?.button?.color, payload.snippetData?.finalStateConfig?.colorState?.titleTextColor?:payload.snippetData?.button?.color)
            }
        }
    }
}

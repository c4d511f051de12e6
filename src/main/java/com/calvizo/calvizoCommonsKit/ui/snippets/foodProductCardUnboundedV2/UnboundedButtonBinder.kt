/*
 * Styles the action button on either the food or the plain unbounded V2 product card, and works as
 * a (Any?) -> Unit so it can be passed wherever such a function is expected. Both cases bind the
 * button text and draw the same border from the stored background colour, radius and stroke value,
 * with a stroke width taken from dimen_one_point_one. They differ in how the text is bound and in
 * which card class cardView is cast to for its context.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2View
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextDataWithStyle
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class UnboundedButtonBinder(
    val buttonData: ButtonDataWithLoader,
    val buttonUnclickedBackgroundColor: Int,
    val buttonUnclickedRadius: Float,
    val buttonUnclickedStroke: Int,
    val cardView: BaseProductCardV2View<*>,
    val bindingType: Int
) : (Any?) -> Unit {

    // bindingType 0 styles the food card's button, any other value the plain unbounded card's
    override fun invoke(target: Any?) {
        when (bindingType) {
            0 -> {
                val view = target as ZTextView
                // The text may wrap to two lines and follows the markdown flag. 4 is the value of
                // View.INVISIBLE and is passed as the visibility to use for empty text.
                view.setTextDataWithStyle(
                    TextData(buttonData.text, buttonData.color, buttonData.font, maxLines = 2, isMarkdown = buttonData.isMarkdown),
                    visibilityIfEmpty = 4
                )
                val radii = ViewUtils2.cornerRadiiArray(CornerRadiusData(null, null, null, null, true), buttonUnclickedRadius)
                // cardView must be a FoodProductCardUnboundedV2View here, or this cast throws
                // before any border is drawn.
                val context = (cardView as FoodProductCardUnboundedV2View).context
                val strokeWidth = ViewUtils2.getDimenPx(R.dimen.dimen_one_point_one, context)
                ViewUtils2.applyBorder(view, buttonUnclickedBackgroundColor, radii, buttonUnclickedStroke, strokeWidth, null, null)
            }
            else -> {
                val view = target as ZTextView
                // This case binds plain text with the fixed sushi_corn_900 colour, and passes no
                // line limit or markdown flag.
                ViewUtils2.setTextData(
                    view,
                    ZTextData.create(
                        30,
                        TextData(buttonData.text, buttonData.color, buttonData.font),
                        textColor = R.color.sushi_corn_900
                    )
                )
                val radii = ViewUtils2.cornerRadiiArray(CornerRadiusData(null, null, null, null, true), buttonUnclickedRadius)
                // cardView must be a ProductCardUnboundedV2View here, or this cast throws.
                val context = (cardView as ProductCardUnboundedV2View).context
                val strokeWidth = ViewUtils2.getDimenPx(R.dimen.dimen_one_point_one, context)
                ViewUtils2.applyBorder(view, buttonUnclickedBackgroundColor, radii, buttonUnclickedStroke, strokeWidth, null, null)
            }
        }
    }
}

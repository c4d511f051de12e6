/*
 * Binds the top tag text on either the food or the plain unbounded V2 card, casting cardView
 * according to the binding type. It then paints the tag with the stored background colour and
 * corner radii on the top corners only.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2View
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class UnboundedTopTagBinder(
    val cardView: BaseProductCardV2View<*>,
    val backgroundColor: Int,
    val cornerRadius: Float,
    val bindingType: Int
) : (Any?) -> Unit {

    // bindingType 0 binds the food card's top tag, any other value the plain unbounded card's
    override fun invoke(target: Any?) {
        when (bindingType) {
            0 -> {
                val view = target as CalvizoTextView
                // The tag text is read from the card's currentData when the binder is invoked, not
                // when it is built. With no data or no topTag, the text is null.
                val currentData = (cardView as FoodProductCardUnboundedV2View).currentData
                val tagText = currentData?.topTag?.tagText
                view.bindTextDataWithDefaults(ZTextData.create(30, tagText))
                // For example, a cornerRadius of 8f gives 8, 8, 8, 8 followed by four zeros: the
                // first four values get the radius and the last four get none.
                ViewUtils2.setCornerRadii(view, backgroundColor, floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f))
            }
            else -> {
                val view = target as CalvizoTextView
                // This cast throws unless cardView is a ProductCardUnboundedV2View.
                val currentData = (cardView as ProductCardUnboundedV2View).currentData
                val tagText = currentData?.topTag?.tagText
                view.bindTextDataWithDefaults(ZTextData.create(30, tagText))
                ViewUtils2.setCornerRadii(view, backgroundColor, floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f))
            }
        }
    }
}

/*
 * Handles the promo offer text and item clicks of a BaseProductCardV2View, with actionIndex
 * choosing the behaviour. Index 0 installs a 1000 ms debounced click listener on a ZTextView. That
 * listener is itself a ProductCardActionBinder with index 2, so a tap runs click feedback and then
 * reports the promo offer click through the card's interaction. Index 1 binds the promo offer
 * text, and every other index forwards a list as an item click. Each branch reads currentData when
 * it runs, not when the binder is built.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import android.view.View

import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.extensions.performClickFeedback
import com.calvizo.calvizoCommonsKit.utils.extensions.setMarkdownTextData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

class ProductCardActionBinder(
    val productCardView: BaseProductCardV2View<*>,
    val actionIndex: Int
): Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        when(actionIndex){
            0 -> {
                (v as ZTextView).setDebouncedClickListener(1000L, ProductCardActionBinder(productCardView, 2))
            }
            1 -> {
                val view = v as ZTextView
                // When currentData or promoOffer is null, null text data goes to create.
                val data = ZTextData.Companion.create(
                    55,
                    productCardView.currentData?.promoOffer?.textData,
                    colorResId = R.color.sushi_black,
                    maxLines = 1
                )
                val layout = productCardView.currentData?.promoOffer
                view.setMarkdownTextData(data, layout)
                view.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            2 -> {
                // The cast only checks the type: a non-View argument throws before any feedback
                // runs.
                v as View
                productCardView.performClickFeedback()
                // interaction is nullable, so with no listener attached only the feedback happens.
                productCardView.interaction?.onTypeBaseProductCardV2PromoOfferTextClicked(productCardView.currentData)
            }
            else -> {
                // the element type of the list is not checked here
                @Suppress("UNCHECKED_CAST")
                (v as List<Nothing>).let {
                    productCardView.interaction?.onTypeBaseProductCardV2ItemClicked(productCardView.currentData, it)
                }
            }
        }
    }
}

/*
 * Sets up one child view of a ProductCardUnboundedV2View, choosing the setup by the type given at
 * construction. Type 0 casts the child to NotifyMeView, type 1 to ZTextView, and any other value
 * to CalvizoIconView. The cast throws ClassCastException when the object passed in is not that
 * class.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dp

class ProductCardUnboundedV2ChildInitializer(val view: ProductCardUnboundedV2View, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> (it as NotifyMeView).apply {
                interaction = view
                // Offsets the notify-me view horizontally by 4 dp, converted to a float pixel
                // value.
                translationX = 4.dp.toFloat()
            }
            1 -> (it as ZTextView).apply {
                setOnClickListener(ProductCardUnboundedV2ClickListener(view, 1))
            }
            else -> (it as CalvizoIconView).apply {
                setOnClickListener(
                    SnippetClickListener(
                        type = 16,
                        target = view,
                        payload = it
                    )
                )
            }
        }
    }
}

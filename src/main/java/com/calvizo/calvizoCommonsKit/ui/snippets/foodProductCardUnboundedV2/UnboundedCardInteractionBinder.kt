/*
 * Wires the action control on the unbounded V2 food card. Depending on the binding type, a
 * ZTextView gets a CartDeliveryClickListener built around the card, or a NotifyMe3DView gets the
 * card as its interaction. Both are then shifted right by 4 dp, converted to pixels.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMe3DView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

class UnboundedCardInteractionBinder(val cardView: FoodProductCardUnboundedV2View, val bindingType: Int) : (Any?) -> Unit {

    // bindingType 0 wires a text button, any other value a NotifyMe3DView
    override fun invoke(target: Any?) {
        when (bindingType) {
            0 -> {
                val view: View = target as ZTextView
                view.setOnClickListener(CartDeliveryClickListener(cardView, 7))
                view.translationX = ViewUtils2.dpToPx(4).toFloat()
            }
            else -> {
                val view = target as NotifyMe3DView
                view.interaction = cardView
                view.translationX = ViewUtils2.dpToPx(4).toFloat()
            }
        }
    }
}

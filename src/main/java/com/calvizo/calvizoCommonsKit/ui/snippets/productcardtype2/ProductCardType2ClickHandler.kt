package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2

import android.view.View

import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.base.core.utils.haptic.HapticManager
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Index 0 handles a click on the promo offer text, any other index attaches the debounced click listener to it.
 */
internal class ProductCardType2ClickHandler(private val view: ProductCardType2View, private val index: Int): (Any?) -> Unit {

    /**
     * Index 1 installs the listener, which is itself this class at index 0, so one instance never
     * does both.
     */
    override fun invoke(target: Any?) {
        when(index) {
            0 -> {
                // Throws ClassCastException if target is not a View.
                target as View
                // Vibrates for 50 ms before forwarding the click with the current product data.
                HapticManager.vibrate(view.context, 50)
                view.interaction?.onTypeBaseProductCardPromoOfferTextClicked(view.currentData)
            }
            else -> {
                val tvPromoOffers = (target as ZTextView)
                // Taps closer than 1000 ms apart are dropped.
                tvPromoOffers.setDebouncedClickListener(1000, ProductCardType2ClickHandler(view, 0))
            }
        }
    }
}

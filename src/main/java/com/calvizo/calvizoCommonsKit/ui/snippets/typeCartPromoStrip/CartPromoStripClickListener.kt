/*
 * Routes taps on a promo strip to the holder's listener. Both constructors take the same two
 * arguments, and their order fixes which kind of tap this is. A right-button tap applies or
 * removes the promo depending on the header state, while a strip tap reports the whole strip.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.view.View

class CartPromoStripClickListener : View.OnClickListener {

    // 0 for the right button, 1 for the whole strip
    private val type: Int
    private val holder: CartPromoStripViewHolder
    private val stripData: CartPromoStripData

    /**
     * Data-first argument order selects the button kind; the holder-first constructor below
     * selects the strip kind.
     */
    constructor(stripData: CartPromoStripData, holder: CartPromoStripViewHolder) {
        this.type = 0
        this.stripData = stripData
        this.holder = holder
    }

    constructor(holder: CartPromoStripViewHolder, stripData: CartPromoStripData) {
        this.type = 1
        this.holder = holder
        this.stripData = stripData
    }

    override fun onClick(v: View?) {
        val data = stripData
        val promoStripVH = holder

        when (type) {
            0 -> {
                // Only the exact state "select" applies; any other state, or a null header,
                // removes.
                if (data.promoHeaderData?.state == "select") {
                    promoStripVH.clickListener?.onPromoApplyClicked(data)
                } else {
                    promoStripVH.clickListener?.onPromoRemoveClicked(data)
                }
            }
            else -> with(promoStripVH) {
                clickListener?.onCartPromoStripClicked(data)
            }
        }
    }
}

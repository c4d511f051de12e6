/*
 * Routes taps on a cart item product card to its holder's interaction: types 0 and 1 report a card
 * click, and any other type reports a custom CTA click.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard

import android.view.View
import com.calvizo.base.core.utils.haptic.HapticManager
import com.calvizo.calvizoCommonsKit.utils.extensions.isCustomCtaStyle

class CartItemClickListener(private val holder: CartItemProductCardVH, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                holder.interaction?.onTypeBaseProductCardItemClicked(holder.productData)
            }
            1 -> {
                holder.interaction?.onTypeBaseProductCardItemClicked(holder.productData)
            }
            else -> {
                // Only custom-style CTAs react, and productData must also be non-null; the
                // callback then fires before a haptic vibration with the value 50.
                if (holder.productData?.bCtaData.isCustomCtaStyle()) {
                    holder.productData?.let {
                        holder.interaction?.onTypeBaseProductCardCustomButtonClicked(it)
                        HapticManager.vibrate(holder.context, 50)
                    }
                }
            }
        }
    }
}

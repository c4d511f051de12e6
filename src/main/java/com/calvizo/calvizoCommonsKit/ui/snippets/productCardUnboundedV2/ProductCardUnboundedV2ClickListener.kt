/*
 * Forwards clicks on the card's buttons to the card's interaction listener, chosen by type. Type 0
 * reports the bottom button with the current data even when it is null. Any other type reports a
 * custom button only when data exists, and always calls preventDoubleClick on the clicked view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.preventDoubleClick

class ProductCardUnboundedV2ClickListener(val view: ProductCardUnboundedV2View, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> view.interaction?.onTypeBaseProductCardV2BottomButton(view.currentData)
            else -> {
                val data = view.currentData
                if (data != null) {
                    view.interaction?.onTypeBaseProductCardV2CustomButtonClicked(baseProductCardData = data)
                }
                v.preventDoubleClick()
            }
        }

    }
}

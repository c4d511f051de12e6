package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.screens.cart.views.CartBottomSheetArgsProvider
import com.daldelia.quickdelivery.ui.screens.cart.views.CartBottomSheetDataModel

class CartBottomSheetCallbacks(
    private val bottomSheetModel: CartBottomSheetDataModel,
    private val sheetView: CartBottomSheetArgsProvider,
    private val callbackType: Int,
) : Function1<Any, Unit> {
    /**
     * The casts check the argument type, so a wrong payload throws ClassCastException before the
     * cart is refreshed.
     */
    override fun invoke(p1: Any) {
        // Type 0 receives a success response map, any other type an error; both refresh the cart
        when (callbackType) {
            0 -> p1 as Map<*, *>
            else -> p1 as Throwable
        }
        CartUtils.updateCartFromModel(bottomSheetModel) { sheetView.invoke() }
    }
}

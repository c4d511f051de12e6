/*
 * Describes a cart opened as a bottom sheet. It carries product ids, cart source (default
 * "QUICK_CHECKOUT"), type, meta, shared cart id and API params, and it creates the
 * CartBottomSheetFragment that reads them back.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.ui.screens.cart.models.CartModel

class CartBottomSheetDataModel(
    override var productIds: String? = null,
    override var cartSource: String? = "QUICK_CHECKOUT",
    override var cartType: String? = null,
    override var meta: String? = null,
    override var sharedCartId: String? = null,
    var apiParams: ApiParams? = null
): CartModel(), QDBottomSheetModel {

    override fun getBottomSheetDialogFragment() : BottomSheetDialogFragment {
        return CartBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // The model stores itself as the argument. CartBottomSheetFragment casts
                // "fragment_data" back to this exact class, so the key and type must stay in step.
                putSerializable("fragment_data", this@CartBottomSheetDataModel)
            }
        }
    }
}

/*
 * Keeps the fragment's adapter in sync with a product-bundle offer. Every value emitted to the
 * collector triggers two adapter updates in a fixed order. First come the offer's linked products,
 * which are read fresh from the shared preferences-manager state. Then come the cart item
 * quantities, built from the emitted list.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import androidx.lifecycle.Lifecycle

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferLinkedProductsUpdaterData
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleOffer
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleProducts
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.findTopResumedFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.getResumedFragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes the offer's bundle products and the cart item quantities to the fragment's adapter.
 */
class BundleOfferFlowCollector(
    val fragment: BaseCwFragment<*>,
    val offerId: String,
    val scope: CoroutineScope,
) : FlowCollector<List<CartItemUiData>?> {
    /**
     * A null value still triggers both updates, and the quantity data then carries a null item
     * list.
     */
    override suspend fun emit(value: List<CartItemUiData>?) {
        // Bundle products and lastItemRemovedIndex come from the global state at emit time, not
        // from the emitted value. The index is null when the offer is not found.
        fragment.updateAdapterWithData(
            OfferLinkedProductsUpdaterData(
                (defaultPreferencesManager.state as Map<String, Any>).getBundleProducts(offerId),
                lastItemRemovedIndex = (defaultPreferencesManager.state as Map<String, Any>).getBundleOffer(offerId)?.lastItemRemovedIndex
            )
        )

        // The flag is true only when the activity is at least RESUMED and the top resumed fragment
        // reached from the first resumed fragment is the same object as scope. Otherwise it is
        // false.
        fragment.updateAdapterWithData(
            ItemsQuantityUpdaterData(
                value?.map { CartItemData(it) },
                fragment.viewModel.screenType.pageName,
                fragment.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
                            && fragment.activity?.supportFragmentManager?.getResumedFragments()
                                    ?.firstOrNull()?.findTopResumedFragment() == scope,
                isBundleUpdate = true,
            )
        )
    }
}

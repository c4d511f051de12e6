package com.daldelia.quickdelivery.ui.screens.productCustomisationBottomSheet

import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleProducts
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

// kind 0 refreshes the page; any other kind returns the bundle's cart items that belong to the fragment's group
class ProductCustomisationLambda(val fragment: ProductCustomisationFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                fragment.handlePageActions(
                    listOf(
                        ActionItemData(
                            actionType = "refresh_page"
                        )
                    )
                )
                // Kind 0 yields Unit rather than a list, so callers must not expect data back from
                // the refresh path.
                Unit
            }
            else -> {
                val state = getDefaultPreferencesManager().state
                // Returns null when the bundle has no products for this bundle offer id; an empty
                // list means none matched the group.
                (state as Map<String, Any>).getBundleProducts(fragment.getBundleOfferId())?.filter { item: CartItemUiData ->
                    item.groupId == fragment.getGroupId()
                }
            }
        }
    }
}

/*
 * Pushes current cart quantities to a product card through ItemUpdaterHelper. Cards with a bundle
 * offer id get that bundle's merged products, and all other cards get the global cart items.
 */
package com.daldelia.quickdelivery.common.utils

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.mergeBundleProducts
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper

object ProductQuantityUpdater{

    fun updateProductQuantities(v: BaseProductCardDataV2) {
        // A null or empty bundle offer id takes the plain cart path below.
        if (v.bundleOfferId!=null && !v.bundleOfferId.isNullOrEmpty()) {
            (defaultPreferencesManager.state as Map<String, Any>).mergeBundleProducts(
                v.bundleOfferId
            )?.map {
                CartItemData(cartItemUiData = it)
            }.run {
                ItemUpdaterHelper.triggerUpdates(
                    item = v,
                    updaterData = ItemsQuantityUpdaterData(
                        data = this,
                        isBundleUpdate = true
                    )
                )
            }
        } else {
            // Here a null cart value skips the update entirely, unlike the bundle path.
            CartManager.cartItems.value?.run {
                ItemUpdaterHelper.triggerUpdates(
                    item = v,
                    updaterData = ItemsQuantityUpdaterData(
                        data = this
                    )
                )
            }
        }
    }
}

/*
 * Builds the model that opens the gifting screen. The companion turns a deep link into an API path
 * and pairs it with a request body. That body is put together from the current cart, the selected
 * address, contact and sender details, and the print configs. The activity itself only fixes the
 * status bar, while the returned model picks the fragment and the host class.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.views

import android.net.Uri
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.PrintConfigListTypeToken
import com.daldelia.quickdelivery.base.cart.toCartItems
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingDetailsData

class GiftingActivity : CwActivity<GiftingDataModel>() {
    override fun customStatusBar() = QdStatusBarConfig.DEFAULT

    companion object {
        fun parseGiftingModel(url: String?): GiftingDataModel {
            // A null url leaves the path null. A widget_layout_id query parameter wins:
            // ...?widget_layout_id=7 gives /v1/layout/7. Without that parameter, the widgetized
            // deep-link prefix is swapped case-sensitively for /v1/layout, and the rest of the
            // path and the query are kept.
            val urlPostFix = url?.let {
                Uri.parse(it).run {
                    val apiUrl = url.replace(
                        "daldelia://widgetized",
                        "/v1/layout", false
                    )
                    getQueryParameter("widget_layout_id")
                        ?.let { params -> "/v1/layout/$params" } ?: apiUrl
                }
            }

            // The cart as the cart manager last read it from the local database (on IO), so the
            // request reflects the cart as it stands when the screen opens.
            val selectedCartItems = ArrayList(
                QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value.orEmpty().toCartItems
            )
            // Falls back to -1 when there is no address or no address id.
            val zomatoLocationId =
                LocationAddressHelper.address?.addressId?.toLong() ?: -1L
            val contactInfo =
                CartDataProvider.getOfseContactData(LocationAddressHelper.address?.addressId)

            val giftItemsConfig =
                CartDataProvider.getPrintConfigs()
            val productsPrintConfig =
                PreferencesManager.getPreferences().getObject(
                    "personalised_card_print_config",
                    PrintConfigListTypeToken(),
                    null
                )
            // Stored card configs are appended to the gift configs when both exist
            val printConfigList = giftItemsConfig
                ?.apply { productsPrintConfig?.let { addAll(it) } }
                ?: productsPrintConfig

            val giftingDetailsData = GiftingDetailsData(
                items = selectedCartItems,
                addressId = zomatoLocationId,
                contactData = contactInfo,
                senderDetails = CartDataProvider.getOfseSenderContactData(),
                printConfig = printConfigList
            )
            return GiftingDataModel(
                ApiParams(url = urlPostFix, body = giftingDetailsData)
            )
        }
    }
}

/*
 * Builds the request settings and body maps for the cart API. buildCartParams picks between
 * updating an existing cart and creating a new one, based on the stored cart id. The two suspend
 * functions gather body values from CartDataProvider, the preferences state, the location helper
 * and payment and promotion selectors. They return HashMaps that may hold null values. If such a
 * map is passed to buildCartParams, those null entries are dropped.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.calvizo.base.core.extensions.getCalvizoValue
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.preferences.PreferencesManager
import com.google.gson.internal.LinkedTreeMap
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.PrintConfigListTypeToken
import com.daldelia.quickdelivery.base.cart.toCartItems
import com.daldelia.quickdelivery.base.cart.toPaymentDetails
import com.daldelia.quickdelivery.service.store.payment.selectors.getActionState
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPromotionDependentPaymentState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState

object CartApiUtils {
    /**
     * Callable from Java as a static method. It returns an update request when a cart id exists
     * and a create request otherwise.
     */
    @JvmStatic
    fun buildCartParams(body: Map<String, Any?>): ApiParams {
        // An empty id is what selects the create branch below.
        val id = CartDataProvider.getCartId()

        // The given values are the page's body params, which the params helper adds the cart's
        // items and details to (a raw body would be sent alone); null values are left out.
        val bodyParams = body.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        // For example, id "abc" gives a PATCH to v5/carts/{cart_id} with cart_id set to "abc",
        // while an empty id gives a POST to v5/carts with no path params.
        return if (id.isNotEmpty()) {
            ApiParams(
                url = "v5/carts/{cart_id}",
                requestMethod = RequestMethodType.PATCH,
                pathParamsMap = hashMapOf("cart_id" to id),
                bodyParamsMap = bodyParams,
            )
        } else {
            ApiParams(
                url = "v5/carts",
                requestMethod = RequestMethodType.POST,
                bodyParamsMap = bodyParams,
            )
        }
    }

    /**
     * The body holds only the provider's items, converted by toCartItems, under the "cart_items"
     * key.
     */
    suspend fun getCartItemsRequestBodyParams(): HashMap<String, Any?> {
        val cartMap = CartDataProvider.getCartItems()
        val items = cartMap.toCartItems
        return hashMapOf("cart_items" to items)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getCartRequestBodyParams(
        cartType: String,
        encryptedPaymentInstrument: String,
    ): HashMap<String, Any?> {
        val address = LocationAddressHelper.address
        // This is null when no address is set, and the null is kept in the returned map.
        val addressId = address?.addressId
        // A stored value of -1 means no creation time is known
        val cartCreatedTime = PreferencesManager.getLong(
            "cart_created_time",
            System.currentTimeMillis()
        ).takeIf { time -> time != -1L }
        // When the provider says to skip promo codes, or no promotion data exists for this
        // instrument key, an empty list is sent rather than null.
        val promoCodes =
            if (CartDataProvider.shouldSkipPromoCodes()) {
                emptyList()
            } else {
                getDefaultPreferencesManager().state.getPromotionDependentPaymentState()
                    .promotionDataMap[encryptedPaymentInstrument]?.appliedPromoCodes
                    ?: emptyList()
            }
        val paymentMethodDetails =
            CartDataProvider.getPaymentInstrument(encryptedPaymentInstrument)?.toPaymentDetails
        val personalisedCardPrintConfig =
            PreferencesManager.getObject(
                "personalised_card_print_config",
                PrintConfigListTypeToken(),
                null,
            )
        // The personalised configs are appended to the list the provider returns. If the provider
        // returns null, only the personalised list is used, and if both are null the value is
        // null.
        val printConfig =
            CartDataProvider.getPrintConfigs()?.apply {
                personalisedCardPrintConfig?.let { addAll(it) }
            } ?: personalisedCardPrintConfig
        // Each print item's thumbnail URL is cleared on the objects themselves before they go into
        // the body.
        printConfig?.forEach { it.printItem?.thumbnailUrl = null }
        val meta = CartDataProvider.meta
        // This is true only when an action state exists for the instrument and it is not
        // NOT_ATTEMPTED.
        val areSuggestedMethodsLoaded =
            getActionState(encryptedPaymentInstrument, getDefaultPreferencesManager().state) !=
                PaymentActionState.NOT_ATTEMPTED &&
                getActionState(encryptedPaymentInstrument, getDefaultPreferencesManager().state) != null
        // A fresh map that the provider fills with its share-cart entries.
        val extras = LinkedTreeMap<String, Any?>().apply { CartDataProvider.addShareCartExtras(this) }
        val cartStore = CartDataProvider.getCartItems()
        val updatedCartDataMap = cartStore.toCartItems
        // If the stored value is absent or is not an EmiData, this is null.
        val emiData = getCalvizoValue("applied_emi_plan") as? EmiData

        return hashMapOf(
            "channel_address_id" to addressId,
            "created_time" to cartCreatedTime,
            "cart_type" to cartType,
            "promo_codes" to promoCodes,
            "payment_method_details" to paymentMethodDetails,
            "print_config" to printConfig,
            "meta" to meta,
            "is_default_payment_fetched" to areSuggestedMethodsLoaded,
            "extras" to extras,
            "items" to updatedCartDataMap,
            "emi_details" to emiData
        )
    }
}

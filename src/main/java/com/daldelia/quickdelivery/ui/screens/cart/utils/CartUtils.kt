/*
 * Counts cart items, narrows cart types to unicorn or product, and picks the payment service type.
 * It also decides whether payment options need a refresh and keeps the stored cart id and cart
 * container in step with server data. Reads come from CartManager.cartItems and from the state of
 * the default preferences manager. Writes go out through dispatch, CartPreferences,
 * CartDataProvider and QuickDeliveryLib.cartState. getCartItemCount uses flattenBundleQuantities
 * and isPreCartEligible to combine bundle and pre-cart quantities into one total.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.data.PaymentOptionDetails
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.cart.models.ProductBundleData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.CartBundleHelper
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.daldelia.blinkitanalytics.base.init.UserModelUpdater
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.appinformation.models.InformationRuleSetResponse
import com.daldelia.quickdelivery.common.preferences.CartPreferences
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.service.store.cart.actions.CartStateAction
import com.daldelia.quickdelivery.service.store.cart.selectors.getCartState
import com.daldelia.quickdelivery.service.store.cart.state.models.CartContainer
import com.daldelia.quickdelivery.service.store.payment.selectors.getActionState
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPaymentInstrument
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.views.CartBottomSheetDataModel
import com.zomato.commons.network.utils.NetworkUtils

object CartUtils {
    /**
     * Joins every bundle list in the map into (id, quantity) pairs and drops any bundle that lacks
     * an id or a quantity. A null map or a null list gives nothing. For example, {o1: [A×2,
     * B×null]} gives [(A, 2)]. Repeated ids are kept here.
     */
    @JvmStatic
    fun flattenBundleQuantities(map: Map<String, List<ProductBundleData>?>?): List<Pair<String, Int>> =
        map?.values?.flatMap { list ->
            list?.mapNotNull { bundle ->
                val id = bundle.id ?: return@mapNotNull null
                val quantity = bundle.quantity ?: return@mapNotNull null
                id to quantity.toInt()
            }.orEmpty()
        } ?: emptyList()

    /**
     * Returns null when CartManager.cartItems has no value yet. An item with a null inventory
     * passes the check, since null != 0. An item without a merchant id adds null to the set. A
     * null skip list skips nothing.
     */
    @JvmStatic
    fun getMerchantIds(skipMessagesIds: List<String?>?): Set<String?>? =
        CartManager.cartItems.value
            ?.filter {
                it.cartItemUiData?.inventory != 0 &&
                    !skipMessagesIds.orEmpty().contains(it.cartItemUiData?.merchantId?.toString())
            }
            ?.map {
                it.cartItemUiData?.merchantId?.toString()
            }?.toSet()

    /**
     * Only the exact unicorn value is kept; null or any other string becomes the product value.
     */
    @JvmStatic
    fun normalizeCartType(cartType: String?): String =
        cartType?.takeIf { it == CartType.UNICORN.value } ?: CartType.PRODUCT.value

    /**
     * The order of precedence is: a unicorn cart always uses the unicorn service type, then the
     * service type in the payment option details, and last the SDK default.
     */
    @JvmStatic
    fun resolveServiceType(cartType: String?, paymentOptionDetails: PaymentOptionDetails?): String =
        cartType?.takeIf { it == CartType.UNICORN.value }
            ?.let { PaymentServiceType.UNICORN.value }
            ?: paymentOptionDetails?.serviceType
            ?: QuickDeliveryLib.getQuickDeliverySDKCallback().getDefaultPaymentServiceType().value

    /**
     * The total is the non-bundle quantity, plus the bundle quantities with duplicate ids removed,
     * minus the full quantity of items excluded from pre-cart. For example, an item of quantity 5
     * holding bundle X×2 gives 3 + 2 = 5. If that item's meta excludes it from pre-cart, the total
     * is 5 − 5 = 0.
     */
    @JvmStatic
    fun getCartItemCount(cartItems: List<CartItemData>): Int {
        val spTotalQty = cartItems.sumOf { cartItem ->
            val cartItemUiData = cartItem.cartItemUiData
            val addOnQty = cartItemUiData?.quantity
            // An item missing either its UI data or its quantity adds 0 here.
            if (cartItemUiData != null && addOnQty != null) {
                addOnQty - with(CartBundleHelper) { cartItemUiData.getTotalBundleQuantity() }
            } else {
                0
            }
        }
        // Bundle quantities are keyed by product id, so a repeated id is counted once.
        val addOnQuantities =
            cartItems.map { cartItem: CartItemData ->
                val attributes = cartItem.cartItemUiData?.attributes

                attributes?.let {
                    val customisations = it.customisations

                    // A non-null but empty customisations list gives no pairs; the attributes' own
                    // map is read only when customisations is null.
                    customisations?.flatMap { customisation ->
                        flattenBundleQuantities(customisation.offerIdToBundleDataMap)
                    } ?: flattenBundleQuantities(it.offerIdToBundleDataMap)
                }.orEmpty()
            }.flatten().toMap().values.sum()
        // Subtracts the full quantity of each item whose meta has exclude_pre_cart set to true.
        val preCartQty = cartItems.filterNot {
            it.cartItemUiData?.meta.isPreCartEligible()
        }.sumOf { it.cartItemUiData?.quantity ?: 0 }
        return spTotalQty + addOnQuantities - preCartQty
    }

    @JvmStatic
    fun updateCartFromModel(model: CartBottomSheetDataModel?, argsProvider: () -> Unit) {
        // Set even when model is null, which resets the meta to null.
        CartDataProvider.meta = model?.meta

        // Ids are split on commas and trimmed, and blank entries are dropped. For example, " 12,
        // ,7" gives [12, 7]. A non-numeric entry makes toInt throw NumberFormatException. A null
        // model or null ids dispatch a container with null cartItems.
        val productList = model?.productIds
            ?.split(",")
            ?.mapNotNull { it.trim().takeIf { id -> id.isNotEmpty() }?.toInt() }
            ?.let { ids ->
                val now = System.currentTimeMillis().toString()
                ArrayList(
                    ids.map { productId ->
                        CartItem(
                            productId, null, null, 1, 0, null, null, null, null, null,
                            now, now, null, null, null, null, null,
                        )
                    },
                )
            }

        getDefaultPreferencesManager().dispatch(
            CartStateAction.UpdateCartContainer(
                container = CartContainer(cartItems = productList),
            ),
            CartUpdateCallback(argsProvider, 0),
            CartUpdateCallback(argsProvider, 1),
        )
    }

    @JvmStatic
    @JvmName("isPreCartEligibleMeta")
    fun HashMap<String, Any?>?.isPreCartEligible(): Boolean {
        val value = this?.get("exclude_pre_cart") as? Boolean
        return !(value == true)
    }

    /** The same check called with the meta map as an argument, as the updaters call it. */
    @JvmStatic
    fun isPreCartEligible(meta: HashMap<String, Any?>?): Boolean = meta.isPreCartEligible()

    /**
     * Returns false whenever there is no network. Otherwise it returns true if the response's
     * additional params differ from those stored in the cart state, if no payment instrument
     * exists for the normalized cart type, or if that type's payment was never attempted. A null
     * response compares null params under the product cart type.
     */
    @JvmStatic
    fun isPaymentRefreshRequired(cartResponse: CartResponse?): Boolean {
        // True when the two values are equal, including when both are null.
        val hasPaymentsAdditionalParams =
            cartResponse?.paymentsAdditionalParams ==
                getDefaultPreferencesManager().state.getCartState().cartData.paymentOptionDetails?.additionalParams
        val normalizedCartType = normalizeCartType(cartResponse?.cartType)
        val paymentInstrument = getDefaultPreferencesManager().state.getPaymentInstrument(normalizedCartType)
        val isPaymentStateNotAttempted =
            getActionState(normalizedCartType, getDefaultPreferencesManager().state) ==
                PaymentActionState.NOT_ATTEMPTED
        return NetworkUtils.isNetworkAvailable(CommonsKitConfig.getApplicationContext()) &&
            (!hasPaymentsAdditionalParams || paymentInstrument == null || isPaymentStateNotAttempted)
    }

    /**
     * Clears the cart when the server reports the cart [cartId] held here as checked out, and
     * keeps its id as [CartDataProvider.checkedOutCartId]; any other report changes nothing.
     */
    @JvmStatic
    fun checkAndClearCheckedOutCart(cartData: InformationRuleSetResponse.CartStatusData?, cartId: String?) {
        if (cartData?.isCheckedOut != true || cartId.isNullOrEmpty() || cartData?.cartId != cartId) return
        CartDataProvider.checkedOutCartId = cartId
        CartDataProvider.clearCart()
    }

    @JvmStatic
    fun saveCartId(cartId: String?) {
        // The user model gets the trimmed id, but the preferences compare and store the id
        // untrimmed.
        val trimmedId = cartId?.trim()
        UserModelUpdater.updateCartId(trimmedId)
        if (cartId.isNullOrEmpty()) {
            CartPreferences.clearCartId()
        } else {
            // Compared before saving, because saving first would always make the ids equal and
            // nothing would be posted. The cast throws ClassCastException if cartState is not a
            // MutableLiveData at runtime. A null or empty id clears the stored id and posts
            // nothing.
            val isNewCart = CartPreferences.getCartId() != cartId
            CartPreferences.saveCartId(cartId)
            if (isNewCart) (QuickDeliveryLib.cartState as MutableLiveData).postValue(cartId)
        }
    }
}

/*
 * Bundles the inputs for a gift-card promo screen into one Serializable object, so the whole model
 * can be passed as a single serialized value along with the string keys declared beside it.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Every field defaults to null except resId, so a model built with no arguments has resId 0 and
 * null for the other eight fields.
 */
data class GiftCardPromoActivityIntentModel(
    val resId: Int? = 0,
    val paymentId: String? = null,
    val paymentMode: String? = null,
    val postbackParams: String? = null,
    val paymentMethodType: String? = null,
    val cartSubtotal: String? = null,
    val paymentMethodTypeForPromo: String? = null,
    val promoRequestPostBody: String? = null,
    val apiCallActionData: ApiCallActionData? = null,
) : Serializable {
    /**
     * Holds key strings and one request code for callers to share, and the class itself reads none
     * of these constants.
     */
    companion object {
        const val PROMO_INIT_MODEL_INTENT_KEY = "PROMO_INIT_MODEL_INTENT_KEY"
        const val PROMO_INIT_RES_ID = "PROMO_INIT_RES_ID"
        const val PROMO_INIT_PAYMENT_MODE = "PROMO_INIT_PAYMENT_MODE"
        const val PROMO_INIT_PAYMENT_ID = "PROMO_INIT_PAYMENT_ID"
        const val PROMO_INIT_POSTBACK_PARAMS = "PROMO_INIT_POSTBACK_PARAMS"
        const val PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO =
            "PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO"
        const val PROMO_CART_SUBTOTAL_AMOUNT = "PROMO_CART_SUBTOTAL_AMOUNT"
        /**
         * Unlike the other keys, this value is the lowercase word source rather than the
         * constant's own name.
         */
        const val PROMO_SOURCE = "source"
        /**
         * This is an Int request code, not a String key like its neighbours.
         */
        const val REQUEST_APPLY_PROMO = 103
        const val PROMO_CART_BUSINESS_TYPE = "PROMO_CART_BUSINESS_TYPE"
        const val PROMO_PAYMENT_METHOD_TYPE = "PROMO_PAYMENT_METHOD_TYPE"
    }

    /**
     * Prints all nine fields in declaration order, in the same Name(field=value, ...) form a data
     * class produces by default.
     */
    override fun toString(): String {
        return "GiftCardPromoActivityIntentModel(" +
                "resId=$resId, " +
                "paymentId=$paymentId, " +
                "paymentMode=$paymentMode, " +
                "postbackParams=$postbackParams, " +
                "paymentMethodType=$paymentMethodType, " +
                "cartSubtotal=$cartSubtotal, " +
                "paymentMethodTypeForPromo=$paymentMethodTypeForPromo, " +
                "promoRequestPostBody=$promoRequestPostBody, " +
                "apiCallActionData=$apiCallActionData)"
    }
}

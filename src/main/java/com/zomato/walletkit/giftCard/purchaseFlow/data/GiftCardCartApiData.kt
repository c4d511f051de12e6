/*
 * Declares the Gson-mapped model of a cart API response for gift card purchases, with top-level
 * status fields, UI parts (header, checkout button, cart item snippets, page load action) and
 * payment and promo data. Each property pairs a JSON key through @SerializedName with @Expose, and
 * every property is nullable, so a key absent from the response is read as null. The nested promo
 * types implement Serializable, so they can be stored or passed whole. Only paymentSdkData and
 * promoApplicability are var, so they can be replaced after parsing.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import java.io.Serializable

/**
 * The JSON key "cart_items" maps to the property results, so code that searches for that key must
 * look under this name. The class extends BaseTrackingData rather than implementing Serializable
 * here.
 */
data class GiftCardCartApiData(
    @SerializedName("code")
    @Expose val code: Int?,
    @SerializedName("status")
    @Expose val status: String?,
    @SerializedName("message")
    @Expose val message: String?,
    @SerializedName("header")
    @Expose val header: HeaderData? = null,
    @SerializedName("payment_sdk_data")
    @Expose var paymentSdkData: GenericPaymentSdkData? = null,
    @SerializedName("checkout_button")
    @Expose val checkoutButton: CartButtonNetworkData?,
    @SerializedName("cart_items")
    @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("postback_params")
    @Expose val postbackParams: String? = null,
    @SerializedName("page_load_action")
    @Expose val pageLoadActionData: ActionItemData? = null,
    @SerializedName("promo_applicability")
    @Expose var promoApplicability: PromoApplicabilityData? = null,
    @SerializedName("promo_cart_data")
    @Expose val promoCartData: PromoCartData? = null
) : BaseTrackingData() {

    /**
     * Charges and totals share the PromoCartChargesData shape. Line items arrive under
     * "dish_items" as itemsData, and additionalParams is kept as one raw string.
     */
    data class PromoCartData(
        @SerializedName("charges")
        @Expose val chargesData: List<PromoCartChargesData>? = null,
        @SerializedName("totals")
        @Expose val totalsData: List<PromoCartChargesData>? = null,
        @SerializedName("applied_offer")
        @Expose val appliedOfferData: List<PromoCartAppliedOfferData>? = null,
        @SerializedName("dish_items")
        @Expose val itemsData: List<PromoCartItemData>? = null,
        @SerializedName("additional_params")
        @Expose val additionalParams: String? = null
    ) : Serializable

    /**
     * Whether the voucher code of the cart may be applied; sent back when the order is placed.
     */
    data class PromoApplicabilityData(
        @SerializedName("is_voucher_code_applicable")
        @Expose val isVoucherCodeApplicable: Boolean? = null
    ) : Serializable

    /**
     * Identifies one applied offer by a type string and an identifier string.
     */
    data class PromoCartAppliedOfferData(
        @SerializedName("type")
        @Expose val type: String? = null,
        @SerializedName("identifier")
        @Expose val identifier: String? = null
    ) : Serializable

    /**
     * A charge or total line pairs a type label with a nullable Double value.
     */
    data class PromoCartChargesData(
        @SerializedName("type")
        @Expose val type: String? = null,
        @SerializedName("value")
        @Expose val value: Double? = null
    ) : Serializable

    /**
     * One cart line gives its variant, quantity and dish type, plus the groups of modifiers chosen
     * for it.
     */
    data class PromoCartItemData(
        @SerializedName("groups")
        @Expose val groups: List<PromoCartGroupData>? = null,
        @SerializedName("variant_id")
        @Expose val variantId: Int? = null,
        @SerializedName("quantity")
        @Expose val quantity: Int? = null,
        @SerializedName("dish_type")
        @Expose val dishType: String? = null
    ) : Serializable

    /**
     * Each group links a modifier id to a variant id.
     */
    data class PromoCartGroupData(
        @SerializedName("modifier_id")
        @Expose val modifierId: Int? = null,
        @SerializedName("variant_id")
        @Expose val variantId: Int? = null
    ) : Serializable
}

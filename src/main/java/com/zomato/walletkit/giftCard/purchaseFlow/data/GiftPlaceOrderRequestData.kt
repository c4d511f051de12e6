/*
 * Immutable body for placing a gift card order, which Gson writes under the @SerializedName keys.
 * Unlike the cart request, it carries payment_info, post_body and is_voucher_code_applicable, and
 * it reuses that request's LocationDetails type.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The first five parameters have no defaults and must be passed, even when null; videoData is the
 * only var, so it alone can change after construction.
 */
data class GiftPlaceOrderRequestData(@Expose @SerializedName("amount") val amount : Float?,
                                     @Expose @SerializedName("message") val message : String?,
                                     @Expose @SerializedName("card_id") val cardId : String?,
                                     @Expose @SerializedName("payment_info") val paymentInfo: GiftCartPaymentInfo?,
                                     @Expose @SerializedName("source") val source: String?,
                                     @Expose @SerializedName("voucher_code") val voucherCode: String? = null,
                                     @Expose @SerializedName("post_body") val postBody: String? = null,
                                     @Expose @SerializedName("is_voucher_code_applicable") val isVoucherCodeApplicable: Boolean? = null,
                                     @Expose @SerializedName("location_details") val locationDetails: GiftCartRequestData.LocationDetails? = null,
                                     @Expose @SerializedName("video_data") var videoData: String? = null ) : Serializable

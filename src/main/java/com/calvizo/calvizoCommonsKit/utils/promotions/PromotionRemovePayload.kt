package com.calvizo.calvizoCommonsKit.utils.promotions

import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload for promotion removal actions
 *
 * @param identifier Unique identifier for the promotion
 * @param promoCardData Data for the promotion card UI
 */
data class PromotionRemovePayload(
    @Expose
    @SerializedName("identifier")
    var identifier: String? = null,
    @Expose
    @SerializedName("promo_card_data")
    val promoCardData: PromoCardData
): Serializable

/*
 * Holds one buy-more choice for a product, read from JSON by Gson under the snake_case keys in
 * each SerializedName. Every field is nullable, so any key the JSON leaves out stays null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.product.EtaTag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an option also needs the EtaTag values and the action to be serializable
 * when they are non-null.
 */
data class ProductBuyMoreOption(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("price") val price: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("strike_through_price") val strikeThroughPrice: String?,
    @Expose @SerializedName("is_selected") val isSelected: Boolean?,
    @Expose @SerializedName("tag") val tag: EtaTag?,
    @Expose @SerializedName("offer_tag") val offerTag: EtaTag?,
    @Expose @SerializedName("action") val action: CalvizoGenericActionData?,
    @Expose @SerializedName("cta_text") val ctaText: String?,
) : Serializable

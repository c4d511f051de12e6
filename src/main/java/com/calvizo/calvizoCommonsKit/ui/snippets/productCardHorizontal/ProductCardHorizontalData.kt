/*
 * Gson model for the horizontal product card. It extends the base product card data with text for
 * the title, secondary title, unit price, savings and bundle, plus an inventory limit, an offer
 * badge, and receiver strip content and states.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal

import com.calvizo.calvizoCommonsKit.models.ReceiverStripStates
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStatesProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class ProductCardHorizontalData(

    @Expose
    @SerializedName("inventory_limit")
    val inventoryLimit: Int? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("secondary_title")
    val secondaryTitle: TextData? = null,

    @Expose
    @SerializedName("unit_price")
    val unitPrice: TextData? = null,

    @Expose
    @SerializedName("save_price")
    val savingPriceText: TextData?=null,

    @Expose
    @SerializedName("receiver_strip_data")
    var receiverStripData: CustomStripData? = null,

    @Expose
    @SerializedName("receiver_strip_states")
    override var receiverStripStates: ReceiverStripStates? = null,

    @Expose
    @SerializedName("offer")
    val offer: OfferGradientData? = null,

    @Expose
    @SerializedName("bundle_text")
    val bundleText: TextData? = null,
): BaseProductCardData(), ReceiverStripStatesProvider

/*
 * Price block mapped from JSON: the mrp, price, offer and prefix texts, plus a background config.
 * Every field is nullable, and only bgConfig is a var, so it can be replaced after parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PricingInfoData(
        @SerializedName("mrp") @Expose val mrp: TextData? = null,
        @SerializedName("price") @Expose val price: TextData? = null,
        @SerializedName("offer") @Expose val offer: TextData? = null,
        @SerializedName("bg_config") @Expose var bgConfig: BgConfig? = null,
        @SerializedName("prefix_text") @Expose val prefixText: TextData? = null
): Serializable

/*
 * Gson model for the payload DynamicOfferDeserializer parses when an offer's type is "bxgy". Every
 * field is nullable with no default value, so any key missing from the JSON stays null.
 */
package com.calvizo.calvizoCommonsKit.models.evaluator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BxGyConfig(
    @SerializedName("buy_count")
    @Expose
    val buyCount: Int?,
    @SerializedName("get_count")
    @Expose
    val getCount: Int?,
    @SerializedName("multiplier")
    @Expose
    val multiplier: Int?,
    @SerializedName("ui_data")
    @Expose
    val uiData: BxGyUiData?,
    @SerializedName("tag")
    @Expose
    val tag: String?,
    @SerializedName("priority")
    @Expose
    val priority: Int?,
) : Serializable

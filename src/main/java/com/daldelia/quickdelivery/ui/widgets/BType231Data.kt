/*
 * Widget payload pairing a trait string with a list of ProductBuyMoreOption entries, both read by
 * Gson from JSON and null when missing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType231Data(
    @SerializedName("trait")
    @Expose
    val trait: String? = null,
    @SerializedName("options")
    @Expose
    val options: List<ProductBuyMoreOption>? = null
) : BaseWidgetData(), Serializable

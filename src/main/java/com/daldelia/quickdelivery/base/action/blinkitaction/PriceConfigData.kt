/*
 * Wraps an optional PriceConfig for Gson parsing and Java serialization.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceConfigData(
    @Expose
    @SerializedName("price_config")
    val priceConfig : PriceConfig ?  = null
) : Serializable {
    /**
     * Computed getter with no backing field, so Gson never writes it and equals ignores it.
     */
    val type: String
        get() = "update_price_config"
}

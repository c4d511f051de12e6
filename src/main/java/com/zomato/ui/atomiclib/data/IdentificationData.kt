package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

/**
 * Gson fills id and comparisonHash from the "id" and "hash" keys, and either may be null.
 * Data-class equality compares both fields.
 */
data class IdentificationData(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("hash") val comparisonHash: String?
) : IdentifiableData, Serializable {

    companion object {

        /**
         * The identification of a product's snippet ([productId]) or, when it has none, of its
         * widget ([widgetId]), kept as id; no comparison hash.
         */
        operator fun invoke(productId: String?, widgetId: String?): IdentificationData =
            IdentificationData(id = productId ?: widgetId, comparisonHash = null)
    }
}

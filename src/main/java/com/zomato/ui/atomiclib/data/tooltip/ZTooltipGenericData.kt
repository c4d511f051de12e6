/*
 * Tooltip payload holding a type string and its data, with Gson parsing handed to a custom
 * deserializer.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The class-level JsonAdapter makes Gson build this type through GenericTooltipDeserializer rather
 * than by reflection.
 */
@JsonAdapter(GenericTooltipDeserializer::class)
data class ZTooltipGenericData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: BaseTooltipData? = null
) : BaseTrackingData(), Serializable {
    companion object {
        /**
         * JSON key name, matching the type field's SerializedName.
         */
        const val TYPE = "type"
    }
}

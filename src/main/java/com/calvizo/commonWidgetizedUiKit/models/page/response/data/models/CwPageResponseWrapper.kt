/*
 * Wrapper filled by CwPageResponseWrapperDeserializer with a type tag and data that holds
 * CwBasePageResponse, CompressedCwBasePageResponse or null. The JsonAdapter annotation sends Gson
 * parsing of this class through that deserializer.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.data.models

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.CwPageResponseWrapperDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(CwPageResponseWrapperDeserializer::class)
data class CwPageResponseWrapper(
    @Expose
    @SerializedName(DATA)
    val data: Any? = null,
    @Expose
    @SerializedName(TYPE)
    val type: String? = null
) : Serializable {
    companion object {
        const val DATA = "data"
        const val TYPE = "type"
    }
}

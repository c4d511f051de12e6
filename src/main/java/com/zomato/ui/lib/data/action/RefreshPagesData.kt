/*
 * A refresh instruction whose payload type depends on its type string. Gson builds it through
 * RefreshPagesJsonDeserializer, which fills refreshPageData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(RefreshPagesJsonDeserializer::class)
data class RefreshPagesData(

    @SerializedName(TYPE)
    @Expose val refreshPageType: String? = null,

    val refreshPageData: Any? = null

): Serializable {
    companion object {
        /**
         * This is also the JSON key that the deserializer reads.
         */
        const val TYPE = "type"
    }
}

/*
 * Carries a floating view's id, type string, config and a payload whose class depends on the type.
 * TabFloatingViewJsonDeserializer builds all four instead of Gson's default field mapping.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(TabFloatingViewJsonDeserializer::class)
data class TabFloatingViewData(
    @Expose @SerializedName("id") val floatingViewId: String? = null,
    @Expose @SerializedName("type") val floatingViewType: String? = null,
    val floatingViewData: Any? = null,
    @Expose @SerializedName("config") val config: Config? = null,
) : Serializable {

    companion object {
        const val ID = "id"
        const val TYPE = "type"
        const val CONFIG = "config"
    }
}

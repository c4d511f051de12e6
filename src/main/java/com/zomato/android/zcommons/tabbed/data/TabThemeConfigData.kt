/*
 * Pairs a theme type string with tab colour data. TabThemeDeserializer, named in the annotation,
 * builds it instead of Gson's default mapping.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.TabThemeDeserializer
import java.io.Serializable

@JsonAdapter(TabThemeDeserializer::class)
data class TabThemeConfigData(
    @field:Expose @field:SerializedName(THEME_TYPE) val themeType: String? = null,
    @field:Expose @field:SerializedName("data") val data: TabThemeData? = null
) : Serializable {
    companion object {
        /**
         * Shared key used by the themeType field annotation.
         */
        const val THEME_TYPE = "theme_type"
    }
}

/*
 * Describes one snippet entry by its type, layout config, snippet config and id. It also holds
 * snippetData and tracking, which have no SerializedName, so Gson's field mapping never fills
 * them.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

import java.io.Serializable

/**
 * Gson sends every read and write of this declared type through the named adapter instead of its
 * reflective field mapping.
 */
@JsonAdapter(CrystalJsonDeserializer::class)
open class CrystalSnippetItemsData(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutData? = null,
    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    var snippetData: Any? = null,
    var tracking: WidgetTrackingMeta? = null
) : BaseWidgetData(), Serializable {
    /**
     * These JSON key names match the SerializedName values above, for code that reads the object
     * by hand.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val LAYOUT_CONFIG_KEY = "layout_config"
        const val SNIPPET_CONFIG_KEY = "snippet_config"
        const val ID = "id"
    }
}

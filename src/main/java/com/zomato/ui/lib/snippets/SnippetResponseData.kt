/*
 * Maps one snippet entry of a server response: its type, id, layout config, snippet config,
 * load-more config, and untyped ui_config and data payloads. Gson parses it through the
 * class-level SnippetJsonDeserializer, and the companion key constants let that code and this
 * class name the same JSON fields. The class is open and Serializable, so subclasses and anything
 * they hold must serialize too.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable

/**
 * Gson hands parsing of this type to SnippetJsonDeserializer instead of filling the fields by
 * reflection.
 */
@JsonAdapter(SnippetJsonDeserializer::class)
open class SnippetResponseData : Serializable {

    @SerializedName(TYPE_KEY)
    @Expose
    var type: String? = null

    @SerializedName(ID_KEY)
    @Expose
    var id: String? = null

    @SerializedName(LAYOUT_DATA_KEY)
    @Expose
    var layoutData: LayoutData? = null

    /**
     * Note the mapping: snippetConfig reads the "snippet_config" key, while snippetData reads
     * "data".
     */
    @SerializedName(SNIPPET_DATA_KEY)
    @Expose
    var snippetConfig: SnippetConfig? = null

    @SerializedName(LOAD_MORE_CONFIG_KEY)
    @Expose
    var loadMoreConfig: LoadMoreConfig? = null

    @SerializedName(UI_CONFIG)
    @Expose
    var uiConfig: Any? = null

    /**
     * This field is typed Any?, so its concrete model has to be chosen by the deserializer rather
     * than by the field's declared type.
     */
    @SerializedName(DATA_KEY)
    @Expose
    var snippetData: Any? = null

    companion object {
        const val TYPE_KEY = "type"
        const val ID_KEY = "id"
        const val LAYOUT_DATA_KEY = "layout_config"
        const val SNIPPET_DATA_KEY = "snippet_config"
        const val LOAD_MORE_CONFIG_KEY = "load_more_config"
        const val UI_CONFIG = "ui_config"
        const val DATA_KEY = "data"
    }
}

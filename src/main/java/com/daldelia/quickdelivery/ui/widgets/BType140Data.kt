/*
 * Models a suggested-keywords widget that Gson parses from JSON: the widget data holds a title and
 * one suggestion block, which carries the searched and user queries, an index and a list of
 * keywords, each with display text, an image and an action whose payload gives the keyword, a url
 * and a button.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Implements Serializable, as each nested class does, so the parsed tree can go through Java
 * serialization, provided ImageData and ButtonData do too.
 */
data class BType140Data(
    @SerializedName("suggested_keywords")
    @Expose
    val suggestedKeywords: SuggestedKeywords? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null
) : BaseWidgetData(), Serializable {

    /**
     * Its JSON key "data" fills keywords.
     */
    data class SuggestedKeywords(
        @SerializedName("searched_query")
        @Expose
        val searchedQuery: String? = null,

        @SerializedName("index")
        @Expose
        val index: Int? = null,

        @SerializedName("user_query")
        @Expose
        val userQuery: String? = null,

        @SerializedName("data")
        @Expose
        val keywords: List<Keywords>? = null
    ) : Serializable

    /**
     * The key "action" fills keywordData, the only field here without a null default.
     */
    data class Keywords(
        @SerializedName("rich_title")
        @Expose
        val richTitle: String? = null,

        @SerializedName("title")
        @Expose
        val title: String? = null,

        @SerializedName("action")
        @Expose
        val keywordData: KeywordData,

        @SerializedName("image_url")
        @Expose
        val imageUrl: String? = null,

        @SerializedName("image_data")
        @Expose
        val imageData: ImageData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: String? = null
    ) : Serializable

    data class KeywordData(
        @SerializedName("type")
        @Expose
        val type: String? = null,

        @SerializedName("data")
        @Expose
        val data: KeywordTitle? = null
    ) : Serializable

    /**
     * This is the payload of a keyword's action, and its JSON key "keyword" fills keywordTitle.
     */
    data class KeywordTitle(
        @SerializedName("keyword")
        @Expose
        val keywordTitle: String? = null,

        @SerializedName("url")
        @Expose
        val url: String? = null,

        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ) : Serializable
}

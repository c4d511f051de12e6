/*
 * Gson model for a separator snippet placed between horizontal product cards. Only fields marked
 * with @Expose map to JSON keys. The view holder reads these fields to size the separator, place
 * its image and show or hide its tag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalSeparator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class HorizontalProductSeparatorData(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("invisible_tag")
    @Expose
    val invisibleTag: TagData? = null,
    @Expose
    @SerializedName("top_offset")
    val topOffset: Float? = null,
    @Expose
    @SerializedName("adjacent_visible_cards")
    var adjacentVisibleCards: Float? = null
) : BaseSnippetData(), UniversalRvData

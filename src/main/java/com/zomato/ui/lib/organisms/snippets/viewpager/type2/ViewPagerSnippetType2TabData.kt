/*
 * Gson-mapped model of one tab. It holds the tab's item list, title and tag, its id read from the
 * key "identifier", and the id of its default item read from "default_item".
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ViewPagerSnippetType2TabData(
    @SerializedName("items")
    @Expose
    val items: List<ViewPagerSnippetType2ItemData>? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,

    @SerializedName("identifier")
    @Expose
    val id: String? = null,

    @SerializedName("default_item")
    @Expose
    val defaultItemId: String? = null
) : Serializable

/*
 * Holds the server content of the card, with Gson filling each field from its serialized key. A
 * single instance is shared by the card view, its rows and the click listener, so changes made by
 * any of them are seen by the others.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * isExpanded is mutable because the click listener flips it in place. bgColor has no default, so
 * every constructor call must pass it.
 */
data class AddRatingSnippetType3Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("expand_icon")
    @Expose
    val expandIcon: IconData? = null,
    @SerializedName("collapse_icon")
    @Expose
    val collapsedIcon: IconData? = null,
    @SerializedName("items")
    @Expose
    val items: List<AddRatingSnippetType3ChildData>? = null,
    @SerializedName("view_all_config")
    @Expose
    val viewAllConfig: ViewAllConfig? = null,
    override var bgColor: ColorData?
) : BaseSnippetData(), UniversalRvData, Serializable, BgColorHolder

/*
 * Describes one profile section that Gson reads from snake_case JSON keys such as rating_snippet
 * and click_action, with its nested SideBarItem rows under items.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Only ratingSnippetItemData has a default, so code that builds a Section must pass every other
 * field. items is a var, so the row list can be replaced after parsing.
 */
data class Section(

    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("image")
    @Expose
    val image: ImageData?,

    @SerializedName("icon")
    @Expose
    val icon: IconData?,

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("tag")
    @Expose
    val tagData: TagData?,

    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetItemData : RatingSnippetItemData? =null,


    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,

    @SerializedName("items")
    @Expose
    var items: List<SideBarItem>?

) : BaseSnippetData()

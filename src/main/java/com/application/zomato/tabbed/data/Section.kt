/*
 * Models one section parsed by Gson from JSON. It holds a type string, visuals (image, icon,
 * title, tag and rating snippet), a click action, nested SideBarItem entries, layout hints (corner
 * radius and top padding), and an optional bottom container and toggle. It extends BaseSnippetData
 * and implements IdProvider, so it can go wherever either type is accepted. The JSON "id" value
 * serves as its IdProvider id.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZToggleData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Each property defaults to null, so a missing key leaves it null, and Kotlin also generates a
 * no-argument constructor for the class. As a data class, equals and hashCode compare all thirteen
 * constructor properties, including id, but not any state held in BaseSnippetData.
 */
data class Section(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingSnippetItemData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("items")
    val items: List<SideBarItem>? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("should_apply_top_padding")
    val shouldApplyTopPadding: Boolean? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: TopContainer? = null,
    @Expose
    @SerializedName("toggle")
    val toggleData: ZToggleData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null
) : BaseSnippetData(),IdProvider

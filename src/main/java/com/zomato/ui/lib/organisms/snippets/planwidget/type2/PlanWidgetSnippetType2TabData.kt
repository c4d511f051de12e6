/*
 * Describes one tab of the plan widget as Gson reads it. It holds a title, an optional tag, a
 * nullable list of plan items that may itself contain nulls, an id from "identifier", and a
 * defaultItemId from "default_item".
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PlanWidgetSnippetType2TabData(
    @SerializedName("items") @Expose val items : List<PlanWidgetSnippetType2ItemData?>? = null,
    @SerializedName("title") @Expose val title : TextData? = null,
    @SerializedName("tag") @Expose val tag : TagData? = null,
    @SerializedName("identifier") @Expose val id : String? = null,
    @SerializedName("default_item") @Expose val defaultItemId : String? = null
) : Serializable

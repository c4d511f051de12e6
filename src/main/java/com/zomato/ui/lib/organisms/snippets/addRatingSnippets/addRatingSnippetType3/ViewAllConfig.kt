package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * How many rating rows an AddRatingSnippetType3 shows while collapsed, and the button that
 * expands it to show them all.
 */
data class ViewAllConfig(
    @SerializedName("collapsed_item_count")
    @Expose
    val collapsedItemCount: Int? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
) : Serializable

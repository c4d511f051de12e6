/*
 * Holds an order-rating snippet as Gson reads it from JSON: a title, layout settings, a list of
 * rating snippet items and a map from string keys to actions. Extending BaseSnippetData and
 * UniversalRvData lets it sit in the same lists as other snippet data.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property defaults to null, so a JSON object missing any key still deserializes, and
 * callers must null-check each field.
 */
data class OrderRatingData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("layout_config")
        val layoutConfig: LayoutConfig? = null,
        @Expose
        @SerializedName("rating_snippets")
        val ratingSnippets: List<RatingSnippetItemData>? = null,
        @Expose
        @SerializedName("click_action_map")
        val clickActionMap: HashMap<String, ActionItemData>? = null,
): BaseSnippetData(), UniversalRvData

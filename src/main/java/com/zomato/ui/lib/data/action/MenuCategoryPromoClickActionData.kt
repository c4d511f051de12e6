/*
 * Action payload naming a snippet by scroll id; the JSON key is_expanded fills
 * expandScrolledSnippet, which defaults to false.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class MenuCategoryPromoClickActionData(
    @SerializedName("snippet_scroll_id")
    @Expose
    var snippetScrollId: String? = null,
    @SerializedName("is_expanded")
    @Expose
    var expandScrolledSnippet: Boolean? = false,
) : ActionData

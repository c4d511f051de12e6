/*
 * Carries snippet response items parsed from the "items" key, left null when that key is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ShowDelightItemsActionData(
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null
) : ActionData

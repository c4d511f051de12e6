package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * The "remove_snippets" action: the ids of the snippets to take off the page. A page may attach
 * [afterRemoveCallback], which runs once they are gone; it is not part of the server data. Open so
 * that variants (such as removing from a tab) can add their own fields.
 */
open class RemoveSnippetItemActionData(
    @Expose @SerializedName("snippet_ids") val snippetIds: List<String>? = null,
) : ActionData, Serializable {

    @Transient
    var afterRemoveCallback: (() -> Any?)? = null
}

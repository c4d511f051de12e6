/*
 * Gson model similar to ZiaViewContent, but it holds an action, snippet items and secondary
 * actions in place of option info.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * action and secondaryClickActions default to null, so Kotlin callers may omit them.
 * secondaryClickActions implements the SecondaryActionsProvider property and is read from the JSON
 * key secondary_actions.
 */
data class ZiaViewContentData(
    @SerializedName("buttons")
    @Expose
    val buttons: List<ZiaViewContentButton>?,
    @SerializedName("labels")
    @Expose
    val labels: List<TextData>?,
    @SerializedName("action")
    @Expose
    val action: ChatBaseAction? = null,
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>?,
    @SerializedName("secondary_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : Serializable, SecondaryActionsProvider

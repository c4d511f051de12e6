/*
 * Carries a container's button, click action and top and bottom separator types as parsed from
 * JSON by Gson; every field is nullable and defaults to null.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only when each non-null nested value is itself
 * serializable.
 */
data class ContainerData(
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparatorType? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparatorType? = null
) : Serializable

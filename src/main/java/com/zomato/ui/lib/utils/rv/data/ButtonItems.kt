package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * A group of buttons read by Gson: the buttons, and how they are laid out ("horizontal" puts them
 * side by side with equal widths; anything else stacks them), and the separator drawn between
 * them. Entries of the list may be null.
 */
data class ButtonItems(
    @Expose @SerializedName("items") val buttonList: List<ButtonData?>? = null,
    @Expose @SerializedName("orientation") val orientation: String? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null
) : Serializable

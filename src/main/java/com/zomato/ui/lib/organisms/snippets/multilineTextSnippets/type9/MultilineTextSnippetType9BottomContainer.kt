package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The bottom of the multiline text snippet type 9: a button under the list of items.
 */
data class MultilineTextSnippetType9BottomContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable

package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The right side of a type 4 row: a value shown masked or unmasked. [currentState] holds which
 * one shows (MultilineTextSnippetType4.stateMasked or stateUnmasked) and flips on each tap of the
 * state's button.
 */
data class RightContainerData(
    @SerializedName("state")
    @Expose
    var currentState: String? = null,

    @SerializedName("masked_state")
    @Expose
    val maskedState: RightContainerStateData? = null,

    @SerializedName("unmasked_state")
    @Expose
    val unMaskedState: RightContainerStateData? = null
) : Serializable

/** What one state of the right container shows: its text and the button that switches state. */
data class RightContainerStateData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable

package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One row of the multiline text snippet type 4: a title and a subtitle on the left, and on the
 * right either a container that shows a value masked or unmasked (a tap on its button switches)
 * or a plain button whose click action goes to the page.
 */
data class MultilineTextSnippetType4ItemData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainerData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable

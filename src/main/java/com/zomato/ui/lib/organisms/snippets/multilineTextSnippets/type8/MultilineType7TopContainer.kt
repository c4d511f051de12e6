package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Top row of a multiline text snippet of type 8: a title with a tag beside it.
 */
data class MultilineType7TopContainer(
    @SerializedName("title") @Expose
    val title: TextData? = null,
    @SerializedName("tag") @Expose
    val tagData: TagData? = null,
) : Serializable

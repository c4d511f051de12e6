package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Middle part of a multiline text snippet of type 7: its rows, each an image with a title.
 */
class MiddleContainerData(
    @Expose
    @SerializedName("items")
    val itemsData: List<MiddleContainerItemData>? = null
) : Serializable

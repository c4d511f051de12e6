/*
 * Holds one title and subtitle pair shown in the expanded part of a collapsible text snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Either field stays null when its JSON key is absent.
 */
data class ExpandedData(
    @SerializedName("title")
    @Expose
    val titleData : TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData : TextData? = null
) : Serializable

/*
 * Holds a middle section read by Gson: a title, a suffix icon, an expanded flag and a list of
 * type1 multiline text items.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import java.io.Serializable

/**
 * isExpanded is the only mutable field, so it can change after parsing; each field stays null when
 * its key is absent.
 */
data class MidContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("suffix_icon")
    @Expose
    val endIcon: IconData? = null,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Int? = null,

    @SerializedName("items")
    @Expose
    val textList: ArrayList<MultilineTextSnippetDataType1>? = null
) : Serializable

/*
 * Describes one column of the type 19 row: a title and a subtitle read from the JSON keys title
 * and subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both texts default to null and override HasClickAction members. The view still passes a null
 * text on to ZTextData.create.
 */
data class TextSnippetType19Item(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
) : Serializable, HasClickAction

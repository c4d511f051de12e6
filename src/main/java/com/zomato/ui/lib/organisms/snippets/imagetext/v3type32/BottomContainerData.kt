/*
 * Holds the JSON-backed bottom area of a type 32 snippet: a top separator, title, subtitle and
 * button. Each field is nullable, so keys missing from the JSON stay null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * titleData and subtitleData override properties declared by HasClickAction, so code can read them
 * through that interface.
 */
data class BottomContainerData(

    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : Serializable, HasClickAction

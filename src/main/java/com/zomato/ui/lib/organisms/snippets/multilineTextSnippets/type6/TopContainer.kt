/*
 * Describes a top block that Gson fills from JSON. It holds a title, two subtitles, a button, a
 * right-side container and a bottom separator, and each of them is optional.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * The JSON key button is read into bottomButton, so the key and the property name differ; a
 * missing key leaves it null.
 */
data class TopContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("right_container") val rightContainer: RightContainer? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable

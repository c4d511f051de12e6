/*
 * Holds the bottom section of a type10 accordion snippet: an optional top separator and an
 * optional button, read from the top_separator and button keys, each null when missing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class AccordionSnippetDataBottomSectionType10(
    @Expose
    @SerializedName("top_separator")
    val topSeparatorData: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("button")
    val bottomButton: ButtonData? = null
): Serializable

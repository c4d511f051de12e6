/*
 * Serializable Gson model describing a cooking-instruction section: its type, identifier, title
 * and placeholder texts, an expansion threshold and a text length limit.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The two Int limits are nullable and stay null, not zero, when absent; Java serialization
 * succeeds only if TextData is itself Serializable.
 */
data class CookingInstructionSectionData(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("identifier")
    @Expose
    val identifier: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("min_sections_to_be_expanded")
    @Expose
    val minSectionsToBeExpanded: Int? = null,
    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null): Serializable

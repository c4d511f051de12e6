/*
 * Holds the setup for a special-instructions sheet: header, bottom text and placeholder as
 * TextData, a postback string and an optional maximum text length, all nullable and null by
 * default.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OpenSpecialInstructionsSheetData(
    @Expose @SerializedName("header") val headerData: TextData? = null,
    @Expose @SerializedName("bottom_text") val bottomText: TextData? = null,
    @Expose @SerializedName("placeholder_text") val placeholderTextData: TextData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("max_text_length") val maxTextLength: Int? = null
) : Serializable

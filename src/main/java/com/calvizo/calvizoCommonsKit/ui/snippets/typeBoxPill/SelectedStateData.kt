/*
 * Describes a box pill's selected look as read from JSON by Gson: background and border colour hex
 * strings plus three text fields, each null when its key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class SelectedStateData(
    @Expose @SerializedName("bg_color_hex") val bgColorHex: String? = null,
    @Expose @SerializedName("border_color_hex") val borderColorHex: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
)

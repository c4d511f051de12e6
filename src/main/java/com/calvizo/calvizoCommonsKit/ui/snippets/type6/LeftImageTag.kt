/*
 * Gson-mapped tag for the left image: title, background colour, border, integer type, alignment
 * string and integer height type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Unlike its neighbours, it is not Serializable; only title is a var and can be replaced after
 * parsing.
 */
data class LeftImageTag(
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border") @Expose val border: Border? = null,
        @SerializedName("type") @Expose val type: Int? = null,
        @SerializedName("alignment") @Expose val alignment: String? = null,
        @SerializedName("height_type") @Expose val heightType: Int? = null
)

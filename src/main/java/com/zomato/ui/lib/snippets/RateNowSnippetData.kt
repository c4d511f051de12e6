/*
 * Holds the Gson-mapped fields of a rate-now snippet: a background color, a title, a button, a
 * rating label and a list of rating items. Every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Implements Serializable, so ColorData, TextData, ButtonData and RatingSnippetItemData must be
 * serializable too.
 */
data class RateNowSnippetData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("rating_label") @Expose val ratingLabel: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemDataList: List<RatingSnippetItemData>? = null
) : Serializable

/*
 * Describes the lower section of a type-27 image-text card, read from the JSON keys title,
 * subtitle and rating_snippets.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

/**
 * Every field defaults to null, so a payload missing any key still builds, and the rating list may
 * itself hold null entries.
 */
data class BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData?>? = null
) : Serializable, TitleSubtitleDataProvider

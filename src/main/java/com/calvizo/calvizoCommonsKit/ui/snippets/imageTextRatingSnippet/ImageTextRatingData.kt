/*
 * Gson-mapped content for one rating value: the optional image, title and subtitle that the
 * snippet shows in place of its default content.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class ImageTextRatingData(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
)

/*
 * Gson model for the content of the V2 rating snippet. Each field is read from the JSON key in its
 * SerializedName. Every field is nullable with a null default, so a missing key leaves that field
 * null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class ImageTextRatingDataV2(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("star_images") @Expose val starImages: List<ImageData>? = null,
    @SerializedName("animate_text_change") @Expose val animateTextChange: Boolean? = null
)

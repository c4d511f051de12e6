/*
 * Model for the five-star rating bar, read by Gson under the keys ratings, size and text. Every
 * field is nullable and defaults to null, and the view treats a null rating as zero.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RatingBarSnippetType1Data(
    @SerializedName("ratings")
    @Expose
    val ratings: Float? = null,
    @SerializedName("size")
    @Expose
    val size: Int? = null,
    @SerializedName("text")
    @Expose
    val text: TextData? = null,
) : BaseSnippetData(),
    UniversalRvData

package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A story page of type 1, a quote: a profile image on a gradient, a title, a subtitle, a
 * description, a footer line and a list of snippets under it. [duration] is in seconds.
 */
data class ZStoryType1Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("footer") val footer: TextData? = null,
    @Expose @SerializedName("bottom_items") val bottomItems: List<SnippetResponseData>? = null
) : BaseTrackingData(), Serializable

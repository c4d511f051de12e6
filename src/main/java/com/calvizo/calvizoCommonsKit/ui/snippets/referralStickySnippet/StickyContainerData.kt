/*
 * Models one side of the referral header: an optional image, title and subtitle that Gson reads
 * from JSON.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.referralStickySnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * title is a var, so it can be replaced after parsing. Serializable allows Java serialization of
 * the container.
 */
data class StickyContainerData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
) : Serializable

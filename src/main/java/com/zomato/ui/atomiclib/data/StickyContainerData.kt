/*
 * Block of an optional image, title and subtitle, filled by Gson from the JSON keys image, title
 * and subtitle; title is a var, so it can be reassigned after parsing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class StickyContainerData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    var title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null
) : Serializable

/*
 * Holds one entry of the snippet's item list: an image, a title, a subtitle and an optional list
 * of images, each read from its JSON key and nullable.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Title and subtitle override HasClickAction members. Entries in imageList may themselves be null.
 */
data class OrderHistorySnippetType2Item(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image_list") @Expose val imageList: ArrayList<ImageData?>? = null
) : HasClickAction, Serializable

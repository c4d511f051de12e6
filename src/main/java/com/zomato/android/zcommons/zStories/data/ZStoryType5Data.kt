package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A story page of type 5: a background image (or its animation), an image on top, text
 * containers shown one after another for their own durations, and a bottom button.
 */
data class ZStoryType5Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("text_containers") val textContainers: List<TextContainerData>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null
) : BaseTrackingData(), Serializable

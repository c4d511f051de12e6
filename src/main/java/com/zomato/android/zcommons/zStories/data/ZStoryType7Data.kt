/*
 * Describes one seventh-type story page for Gson: a background image, top, centre and bottom
 * images, a list of text containers and a centre text, a top container, a bottom button, a display
 * duration and index tracking data. Each field reads the JSON key named in its annotation.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives this class a no-argument constructor; as it
 * is Serializable, every nested type must be serializable too.
 */
data class ZStoryType7Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
    @Expose @SerializedName("text_container") val textContainers: List<TextContainerData>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("duration") val duration: Long? = null,
    @Expose @SerializedName("index_tracking") val indexTrackingData: ActionItemData? = null,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("center_image") val centreImageData: ImageData? = null,
    @Expose @SerializedName("center_text") val centerTextData: TextData? = null,
) : BaseTrackingData(), Serializable {

}

/*
 * Holds a sticker from a server response, with optional position, image, click actions and
 * tracking info mapped by Gson from the serialized names.
 */
package com.daldelia.quickdelivery.config.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The tracking field takes the analytics module's BaseTrackingData type, not the superclass's.
 */
data class StickerData(
    @Expose
    @SerializedName("position")
    val position: String? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("click_actions")
    val clickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("tracking_info")
    val tracking: com.daldelia.blinkitanalytics.base.BaseTrackingData? = null
) : BaseTrackingData(), UniversalRvData

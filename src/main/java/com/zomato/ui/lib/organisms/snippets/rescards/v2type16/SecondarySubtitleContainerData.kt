/*
 * Models a secondary subtitle row read by Gson: an optional prefix image, a suffix icon and
 * horizontal subtitle entries.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData rather than BaseSnippetData. horizontalSubtitles may be null or empty
 * and keeps the JSON array order.
 */
data class SecondarySubtitleContainerData(
    @SerializedName("prefix_image")
    @Expose
    val prefixImageData: ImageData? = null,

    @SerializedName("suffix_icon")
    @Expose
    val suffixIconData: IconData? = null,

    @SerializedName("horizontal_subtitles")
    @Expose
    val horizontalSubtitles: List<SecondarySubtitleContainerTextData>? = null,

) : BaseTrackingData()

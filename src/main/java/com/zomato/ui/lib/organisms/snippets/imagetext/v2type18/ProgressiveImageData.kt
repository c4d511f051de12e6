package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * An image shown inside a story ring ([ProgressiveImageView]): the ring's gradient, whether the
 * story was seen, and the ring's current [ProgressiveImageView.Status], which the page updates
 * while the story it opens is loading.
 */
class ProgressiveImageData(
    url: String = "",
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("border_gradient")
    @Expose
    val borderGradient: GradientColorData? = null,
    @SerializedName("has_seen")
    @Expose
    var hasSeen: Boolean? = null,
    var loadingState: ProgressiveImageView.Status? = null
) : ImageData(url)

/*
 * Carries a Gson-mapped image list with animation settings, plus two mutable fields without
 * serialization names that record playback count and current image position.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * animationCurrentImagePosition starts at Int.MIN_VALUE, a negative value that no list index can
 * equal.
 */
data class V2ImageTextSnippetDataType15ImageContainerData(
    @SerializedName("images") @Expose val images: List<ImageData>? = null,
    @SerializedName("animation_duration") @Expose val animationDuration: Long? = 0,
    @SerializedName("repeat_count") @Expose val repeatCount: Int? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean? = false,
    var animationPlayedCurrentCount: Int = 0,
    var animationCurrentImagePosition: Int = Int.MIN_VALUE
) : Serializable

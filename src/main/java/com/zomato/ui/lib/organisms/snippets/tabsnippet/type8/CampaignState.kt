/*
 * Pairs a duration with a Lottie animation, given as ImageData, for one campaign animation state.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Both fields stay null when the JSON omits them.
 */
data class CampaignState(
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("lottie") @Expose val lottie: ImageData? = null
): Serializable

/*
 * Bundles an optional animation, an integer play percentage and a swipe-up container, all nullable
 * and filled by Gson.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import java.io.Serializable

/**
 * The JSON key play_percentage is stored under the differently named playPercentageDuration.
 */
data class SwipeUpAnimationData(@Expose @SerializedName("animation") val animationData: ContainerAnimationData?= null,
                           @Expose @SerializedName("play_percentage") val playPercentageDuration: Int ?= null,
                           @Expose @SerializedName("swipe_up_container") val swipeUpContainer: SwipeUpContainerData?= null) : Serializable

/*
 * Holds a bottom banner's visibility flag with its current and end states, each a
 * CustomBottomBannerState.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every argument defaults to null, so missing JSON keys stay null.
 */
data class CustomBottomBannerData(@Expose @SerializedName("visible") val visible: Boolean? = null,
                                  @Expose @SerializedName("current_state") val currentState: CustomBottomBannerState? = null,
                                  @Expose @SerializedName("end_state") val endState: CustomBottomBannerState? = null) : Serializable

/*
 * Carries a scroll request that Gson maps from snake_case JSON keys and that Java serialization
 * can carry.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only shouldResetScroll defaults to false; the other fields default to null.
 */
data class RvScrollData(
    @SerializedName("scroll_position") @Expose var scrollToPos: Int? = null,
    @SerializedName("reset_scroll") @Expose var shouldResetScroll: Boolean? = false,
    @SerializedName("scroll_alignment") @Expose val scrollAlignment: String? = null
) : Serializable

/*
 * Holds settings read from JSON keys such as subtab_visibility and visibility_duration. Every
 * field is nullable and defaults to null, so an absent key leaves null. The var fields can be
 * changed after parsing.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Config(
    @Expose @SerializedName("subtab_visibility") val subTabVisibilityList: List<String>? = null,
    @Expose @SerializedName("persistent_media") var persistentMedia: Boolean? = null,
    @Expose @SerializedName("position") var position: String? = null,
    @Expose @SerializedName("visibility_duration") var visibilityDuration: Long? = null,
    @Expose @SerializedName("should_allow_swipe_to_dismiss") var shouldAllowSwipeToDismiss: Boolean? = null,
    @Expose @SerializedName("min_visibility_duration") var minVisibilityDuration: Long? = null,
) : Serializable

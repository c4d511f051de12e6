/*
 * Gson-mapped settings for one sticky view: an optional entry animation under the
 * "entry_animation" key, left null when that key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StickyConfig(
    @Expose
    @SerializedName(ENTRY_ANIMATION)
    val entryAnimation: AnimationData? = null
) : Serializable {
    companion object {
        const val ENTRY_ANIMATION  = "entry_animation"
    }
}

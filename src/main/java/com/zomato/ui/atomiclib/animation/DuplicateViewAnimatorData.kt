/*
 * Holds settings for an animation that duplicates a view. The show flag and copy count go through
 * Gson, while the container, view and start point are transient runtime fields left out of
 * serialization.
 */
package com.zomato.ui.atomiclib.animation

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DuplicateViewAnimatorData(
    @Expose
    @SerializedName("show_animation")
    val shouldShowAnimation: Boolean? = null,
    @Expose
    @SerializedName("view_count")
    val duplicateViewCount: Int? = DEFAULT_TIPS_ANIMATION_DUPLICATE_COUNT,
    @Transient var container: ViewGroup? = null,
    @Transient var animatedView: View? = null,
    @Transient var startPoint: Point? = null,
) : Serializable {
    companion object {
        /**
         * Copy count used when the constructor is called without one.
         */
        const val DEFAULT_TIPS_ANIMATION_DUPLICATE_COUNT = 5
    }
}

package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

/**
 * Every field is nullable, so each absent JSON key must be handled by the caller; delay and
 * animationTime are floats with no unit fixed here.
 */
open class ScrollToItemActionData(
    @Expose @SerializedName("snippet_id") override val id: String? = null, // id of the snippet data where the data should be scrolled to
    @Expose @SerializedName("offset") val visibleViewPercentagePostScroll: Float? = null, // required scroll percentage
    @Expose @SerializedName("delay") var delay: Float? = null, // delay before scrolling
    @Expose @SerializedName("should_scroll_to_center") var shouldScrollToCenter: Boolean? = null, // if mentioned this will scroll the element to the center of the scrollview
    @Expose @SerializedName("should_animate") var shouldAnimate: Boolean? = null, // if the scrolling animation should get added ex- smoothScroll
    @Expose @SerializedName("animation_time") var animationTime: Float? = null  // duration to complete the scroll animation
    ) : IdentifiableData, Serializable  {
    var isActionConsumed: Boolean = false
    }

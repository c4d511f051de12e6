/*
 * Holds the display settings for a tooltip, read from JSON by Gson through each field's
 * @SerializedName key. They cover how many sessions and impressions per session it may use,
 * time-to-live and delay values whose names give milliseconds, an optional animation, top or
 * bottom alignment, and flags for full width, outside-touch dismissal and background dimming. The
 * class and its nested types are all Serializable, so a config can be passed through Java
 * serialization whole.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * keys missing from the JSON keep their defaults, such as false for should_show_always. The var
 * fields may be reassigned after parsing, and bottomAlignmentYPositionOffset has no JSON
 * annotations and starts at 0.
 */
class ToolTipConfigData(
    @SerializedName("session_count")
    @Expose
    val sessionCount: Int? = null,
    @SerializedName("ttl")
    @Expose
    val tooltipTtlInMillis: Long? = null,
    @SerializedName("delay")
    @Expose
    val delayInMillis: Long? = null,
    @SerializedName("impression_per_session")
    @Expose
    val impressionPerSession: Long? = null,
    @SerializedName("animation_data")
    @Expose
    val animationData: TooltipAnimationData? = null,
    @SerializedName("alignment")
    @Expose
    var alignment: Alignment? = null,
    @SerializedName("is_full_width")
    @Expose
    var isFullWidth: Boolean? = null,
    @SerializedName("dismiss_on_outside_touch")
    @Expose
    var dismissOnOutsideTouch: Boolean? = null,
    @SerializedName("show_dimming_background")
    @Expose
    val dimBackground: Boolean? = null,
    @SerializedName("anchor_view_id")
    @Expose
    val anchorViewId: String? = null,
    @SerializedName("should_show_always")
    @Expose
    val shouldShowPopupAlways: Boolean? = false,
    var bottomAlignmentYPositionOffset: Int = 0
) : Serializable {
    /**
     * Parsed from the nested "animation_data" object, where the "count" key fills repeatCount.
     */
    data class TooltipAnimationData(
        @SerializedName("duration")
        @Expose
        val duration: Long? = null,
        @SerializedName("count")
        @Expose
        val repeatCount: Long? = null,
    ) : Serializable

    // The serialized value is passed in but not kept.
    enum class Alignment(value: String) {
        /**
         * Gson maps the JSON string "top" to this constant through the annotation, and a string
         * matching neither constant leaves alignment null.
         */
        @SerializedName("top")
        @Expose
        TOP("top"),

        @SerializedName("bottom")
        @Expose
        BOTTOM("bottom")
    }
}

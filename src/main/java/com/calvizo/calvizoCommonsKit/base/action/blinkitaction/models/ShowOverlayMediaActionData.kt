/*
 * Holds the payload of an overlay media action, parsed by Gson from JSON keys named in
 * @SerializedName: the media, an id and an optional nested Config. Every property is nullable and
 * defaults to null, so a missing key leaves it null rather than failing. It implements
 * Serializable and PivotDimensionAccessor.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.Dimensions
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotDimensionAccessor
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotPoint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class ShowOverlayMediaActionData(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("config") val config: Config? = null,
    override var pivot: PivotPoint? = null,
    override var dimension: Dimensions? = null): Serializable, PivotDimensionAccessor {

    companion object {
        const val DEFAULT_DIALOG_ADDITIONAL_WIDTH = 80
    }

    /**
     * Every option is nullable with no default applied here, so each caller must pick its own
     * fallback when a key is absent.
     */
    data class Config(
        @Expose @SerializedName("should_wrap_content") val shouldWrapContent: Boolean? = null,
        @Expose @SerializedName("max_show_count") val maxShowCount: Int? = null,
        @Expose @SerializedName("cooldown_time") val cooldownTime: Long? = null,
        @Expose @SerializedName("dismiss_duration") val dismissDuration: Long? = null,
        @Expose @SerializedName("min_duration_before_dismiss") val minDurationBeforeDismiss: Long? = null,
        @Expose @SerializedName("additional_wrap_content_width") val additionalWrapContentWidth: Int? = null,
        @Expose @SerializedName("can_cancel") val canCancel: Boolean? = null,
        @Expose @SerializedName("should_dismiss_on_background") val shouldDismissOnBackground: Boolean? = null,
        @Expose @SerializedName("should_dismiss_on_end") val shouldDismissOnEnd: Boolean? = null,
        @Expose @SerializedName("should_dismiss_on_touch") val shouldDismissOnTouch: Boolean? = null
    ): Serializable        
}

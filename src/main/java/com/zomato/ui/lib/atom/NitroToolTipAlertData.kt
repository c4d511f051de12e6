/*
 * Holds the JSON-mapped data for a tooltip-style alert, on top of what AlertData holds: border
 * colour and width, a shimmer gradient, animation repeat settings, and the dismiss icon and
 * position. It can sit in a universal recycler list, and it supplies corner radii through
 * CornerRadiusHolder.
 */
package com.zomato.ui.lib.atom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

class NitroToolTipAlertData :
    AlertData(),
    UniversalRvData,
    CornerRadiusHolder {

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null
        /**
         * The private setters leave these values to Gson, which writes fields by reflection, so
         * other code can only read them.
         */
        private set

    @SerializedName("border_width")
    @Expose
    var strokeWidth: Float? = null
        private set

    @SerializedName("shimmer_color")
    @Expose
    var shimmerColor: GradientColorData? = null
        private set

    @SerializedName("animation_repeat_count")
    @Expose
    var animationRepeatCount: Int? = null
        private set

    @SerializedName("should_show_animation")
    @Expose
    var shouldShowAnimation: Boolean? = null
        private set

    @SerializedName("should_show_dismiss_icon")
    @Expose
    var shouldShowDismissIcon: Boolean? = null
        private set

    @SerializedName("tooltip_position")
    @Expose
    var tooltipPosition: String? = null
        private set

    /**
     * Has no serialized name, so it is set in code through CornerRadiusHolder.
     */
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
    /**
     * A plain counter that starts at 0, sits outside the JSON mapping and can be changed by
     * callers.
     */
    var animationCurrentCount: Int = 0
}

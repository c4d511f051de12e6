/*
 * Describes one info rail card read from JSON, with a leading and a trailing ContainerData, a
 * right icon, border and background colours, a click action and an orientation string; tracking
 * data comes through BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class InfoRailType3(
    @SerializedName("leading_container")
    @Expose
    val leftContainer: ContainerData? = null,
    @SerializedName("trailing_container")
    @Expose
    val rightContainer: ContainerData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("orientation")
    @Expose
    val orientation: String? = null
) : BaseTrackingData(), UniversalRvData, RvItemHelper {
    /**
     * These constants name the two orientation values, but the parsed string is never checked
     * against them.
     */
    companion object {
        const val HORIZONTAL = "horizontal"
        const val VERTICAL = "vertical"
    }

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it.
     */
    var cornerRadius: Float? = null
}

/*
 * Holds the Gson-mapped fields that every tooltip type shares: identity, placement, actions,
 * shape, colors and shadow, plus two margin sets given as dimension resources. Concrete types such
 * as TooltipDataType1 extend it, and GenericTooltipDeserializer reads them back as this base type.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

abstract class BaseTooltipData : BaseTrackingData(), BgColorHolder, IdentifiableData {

    @Expose
    @SerializedName("id")
    override val id: String? = null

    @Expose
    @SerializedName("direction")
    var direction: ZTooltipDataContainer.Direction? = null

    @Expose
    @SerializedName("impression_action")
    var impressionAction: ActionItemData? = null
        /**
         * The private setter means outside code can only read this; Gson fills it by reflection.
         */
        private set

    @Expose
    @SerializedName("click_action")
    open val actionItemData: ActionItemData? = null

    /**
     * Filled from either the "radius" or the "corner_radius" JSON key.
     */
    @Expose
    @SerializedName(value = "radius", alternate = ["corner_radius"])
    var radius: Float? = null
        private set

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null
        private set

    @Expose
    @SerializedName("border")
    var border: Border? = null
        private set

    @Expose
    @SerializedName("shadow_offset_y")
    var shadowOffsetY: Float? = null

    @Expose
    @SerializedName("shadow_color")
    var shadowColor: ColorData? = null

    @Expose
    @SerializedName("right_icon")
    var rightIcon: IconData? = null

    @Expose
    @SerializedName("show_anchor")
    var showAnchor: Boolean? = null

    /**
     * Outer margins as dimension resource ids, not pixels: dimen_12 at start and end, size24 at
     * top and bottom. It has no Gson annotations, so JSON does not set it.
     */
    var layoutConfigData: LayoutConfigData = LayoutConfigData(
        marginStart = R.dimen.dimen_12,
        marginEnd = R.dimen.dimen_12,
        marginTop = R.dimen.size24,
        marginBottom = R.dimen.size24,
    )

    /**
     * Inner margins, dimen_12 on every side, kept separate from layoutConfigData.
     */
    var tooltipConfigData: LayoutConfigData = LayoutConfigData(
        marginStart = R.dimen.dimen_12,
        marginEnd = R.dimen.dimen_12,
        marginTop = R.dimen.dimen_12,
        marginBottom = R.dimen.dimen_12,
    )
}

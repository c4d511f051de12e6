/*
 * Holds a tooltip action: identification data, a display config, a view type and an untyped
 * payload. Gson reads the outer class through TooltipDeserializer. The nested config carries its
 * own JSON keys for animation, auto-dismiss time, dismiss actions, corner radius, background
 * colour and position.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * data is typed Any?, so Java serialization of this object succeeds only when the value stored
 * there is itself Serializable.
 */
@JsonAdapter(TooltipDeserializer::class)
class ShowTooltipActionData(
    override var identificationData: IdentificationData? = null,
    val config: TooltipConfigData? = null,
    val viewType: String? = null,
    val data: Any? = null
) : Serializable, IdentificationDataHolder {
    data class TooltipConfigData(
        @Expose
        @SerializedName("animation_type")
        val animationType: String? = null,

        @Expose
        @SerializedName("auto_dismiss_duration")
        val autoDismissDuration: Long? = null,

        @Expose
        @SerializedName("dismiss_actions")
        val dismissActions: List<ActionItemData>? = null,

        @Expose
        @SerializedName("corner_radius")
        val cornerRadius: Int? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("position")
        val position: String? = null,
    ) : Serializable
}

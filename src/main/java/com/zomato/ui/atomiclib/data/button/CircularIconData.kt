/*
 * Describes a round icon button parsed from JSON, with its colours, size, type and click action,
 * plus tracking data from BaseTrackingData. The raw icon code stays private and is read only
 * through code.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2

import java.io.Serializable

data class CircularIconData(
    @Expose
    @SerializedName("code")
    private val _code: String? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("size")
    var size: String? = null,
    @Expose
    @SerializedName("color")
    var color: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,

    var explicitStrokeWidth: Int? = null,

    var id: Int? = null
) : BaseTrackingData(), Serializable {

    /**
     * Resolved through ViewUtils2.resolveIconCode on every read and not stored. The data class's
     * equals and hashCode still compare the raw _code.
     */
    val code: String?
        get() = ViewUtils2.resolveIconCode(_code)

}

/*
 * Models a checkbox with tracking data, a click action and optional animation. JSON fills the
 * annotated fields, while the two trailing flags hold client-side state. deepCopy and the
 * companion's size constants complete the type.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

open class CheckBoxData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName(value = "is_checked")
    @Expose
    var isChecked: Boolean? = null,

    @SerializedName("title")
    @Expose
    val text: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName(value = "is_disabled")
    @Expose
    val isDisabled: Boolean? = null,

    @SerializedName(value = "bg_color")
    @Expose
    val color: ColorData? = null,

    @SerializedName(value = "click_action")
    @Expose
    val clickActionData: ActionItemData? = null,

    @SerializedName(value = "action_ids")
    @Expose
    val actionIds: CheckBoxActionIds? = null,

    @SerializedName(value = "should_animate_checkbox")
    @Expose
    val shouldAnimateCheckbox: Boolean? = null,

    @SerializedName(value = "animation_data")
    @Expose
    val animationData: AnimationData? = null,

    @SerializedName(value = "is_mandatory")
    @Expose
    val isMandatory: Boolean? = null,

    @SerializedName(value = "size")
    @Expose
    val size: String?=null,

    var isCheckboxAnimated: Boolean = false,
    var isInteractedWithCheckbox: Boolean? = null
) : BaseTrackingData(), Serializable {
    /**
     * Builds a new instance from the fourteen constructor values, so reassigning isChecked or the
     * animation flags on the copy leaves the source unchanged. TextData, ColorData and the other
     * nested objects are the same references in both. The result is always a plain CheckBoxData,
     * even when called on a subclass.
     */
    fun deepCopy() = CheckBoxData(id, isChecked, text, subtitle, isDisabled, color, clickActionData, actionIds, shouldAnimateCheckbox, animationData, isMandatory, size, isCheckboxAnimated, isInteractedWithCheckbox)

    companion object{
        const val SIZE_MINI: String  = "mini"

        // SIZE_MINI_SCALE_FACTOR (0.75) is three quarters of this default of 1.0, so a 24-unit
        // value scaled by it becomes 18.
        const val SIZE_DEFAULT_SCALE_FACTOR = 1.0f

        const val SIZE_MINI_SCALE_FACTOR = 0.75f
    }
}

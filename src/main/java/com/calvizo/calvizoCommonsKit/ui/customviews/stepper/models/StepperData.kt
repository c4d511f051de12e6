package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models

import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperStyle
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSubtextPosition
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What a stepper shows and does: its size, the current count against the inventory limit, one
 * look for the empty (zero) state and one for the counting state, and the actions run on
 * increment and decrement. The count is updated in place as the cart changes.
 */
data class StepperData(
    @SerializedName("size") @Expose
    val size: StepperSize? = null,
    @SerializedName("count") @Expose
    var count: Int? = null,
    @SerializedName("inventory") @Expose
    val inventory: Int? = null,
    @SerializedName("zero_layout_config") @Expose
    val zeroLayoutConfig: LayoutConfig? = null,
    @SerializedName("non_zero_layout_config") @Expose
    val nonZeroLayoutConfig: LayoutConfig? = null,
    @SerializedName("increment_actions") @Expose
    val incrementActions: StepperActions? = null,
    @SerializedName("decrement_actions") @Expose
    val decrementActions: StepperActions? = null,
    @SerializedName("is_disabled") @Expose
    val isDisabled: Boolean? = null,
) : Serializable {

    /**
     * A copy whose layout configs are copies too, so changing the copy's count or text leaves
     * this one as it is.
     */
    fun clone(): StepperData = copy(
        zeroLayoutConfig = zeroLayoutConfig?.copy(),
        nonZeroLayoutConfig = nonZeroLayoutConfig?.copy(),
    )

    /**
     * The look of one stepper state: label, optional subtext, icon, shadow, background (flat or
     * gradient) and border colours, border width and whether it spans the full width.
     */
    data class LayoutConfig(
        @SerializedName("text") @Expose
        val text: TextData? = null,
        @SerializedName("subtext") @Expose
        val subtext: Subtext? = null,
        @SerializedName("icon_color") @Expose
        val iconColor: ColorData? = null,
        @SerializedName("shadow_color") @Expose
        val shadowColor: ColorData? = null,
        @SerializedName("bg_color") @Expose
        val bgColor: ColorData? = null,
        @SerializedName("gradient_color") @Expose
        val gradientColor: GradientColorData? = null,
        @SerializedName("border_color") @Expose
        val borderColor: ColorData? = null,
        @SerializedName("border_width") @Expose
        val borderWidth: Float? = null,
        @SerializedName("is_full_width") @Expose
        val isFullWidth: Boolean? = null,
        @SerializedName("corner_radius") @Expose
        val cornerRadius: Float? = null,
        @SerializedName("stepper_style") @Expose
        val stepperStyle: StepperStyle? = null,
        @SerializedName("count_text_color") @Expose
        val countTextColorData: ColorData? = null,
    ) : Serializable

    /**
     * A short text shown with the stepper, inside it, overlapping its edge or below it.
     */
    data class Subtext(
        @SerializedName("position") @Expose
        val position: StepperSubtextPosition? = null,
        @SerializedName("text") @Expose
        val text: TextData? = null,
    ) : Serializable
}

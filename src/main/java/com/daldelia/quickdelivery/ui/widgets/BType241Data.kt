/*
 * Data model for a widget that Gson maps from JSON, each annotated property taking the key named
 * in its @SerializedName. The outer class holds header texts, animations, a progress bar, a list
 * of promotion items, a slider, and corner and background styling. The three nested classes
 * describe the slider, each promotion item and the progress bar, and all of them implement
 * Serializable so the whole tree can be serialized together. None of the classes computes
 * anything; they only hold values.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CartItemButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderHeaderSeparatorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Root payload of the widget. promotionItems defaults to an empty list rather than null, and
 * cornerRadii defaults to the file-level DEFAULT_CORNER_RADII; these defaults apply when the class
 * is built from Kotlin code. cornerRadii is a single value, while cornerRadiusData is a separate
 * nullable field, and nothing here chooses between them.
 */
data class BType241Data(
    @Expose @SerializedName("animation_data") val animationData: AnimationData?,
    @Expose @SerializedName("header") val header: TextData?,
    @Expose @SerializedName("sub_header") val subHeader: TextData?,
    @Expose @SerializedName("header_separator") val headerSeparatorData: CustomSliderHeaderSeparatorData?,
    @Expose @SerializedName("next_state_header") val nextStateHeader: TextData?,
    @Expose @SerializedName("progress_bar") val progressBar: CartFillProgressData?,
    @Expose @SerializedName("promotion_items") val promotionItems: ArrayList<PromotionItem> = arrayListOf(),
    @Expose @SerializedName("slider") val slider: SlideLayoutData?,
    @Expose @SerializedName("corner_radii") val cornerRadii: Float = DEFAULT_CORNER_RADII,
    @Expose @SerializedName("corner_radius_data") val cornerRadiusData: CornerRadiusData?,
    @Expose @SerializedName("background_color") val backgroundColor: ColorData?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null,
    @Expose @SerializedName("right_image_animation_data") val rightImageAnimationData: AnimationData? = null
) : BaseWidgetData(), Serializable {

    /**
     * Slider state with paired init and final values for the track text and the thumb icon. The
     * two track colors are non-null in Kotlin, while every other property is optional.
     * layoutConfig is a var, so it can be changed after parsing.
     */
    data class SlideLayoutData(
        @Expose @SerializedName("track_text_init") val trackTextInit: TextData? = null,
        @Expose @SerializedName("track_text_final") val trackTextFinal: TextData? = null,
        @Expose @SerializedName("thumb_icon_init") val thumbIconInit: ImageData? = null,
        @Expose @SerializedName("thumb_icon_final") val thumbIconFinal: ImageData? = null,
        @Expose @SerializedName("color_track") val trackColor: ColorData,
        @Expose @SerializedName("color_progress_tracked") val progressedTrackColor: ColorData,
        @Expose @SerializedName("track_right_icon") val trackRightIcon: ImageData? = null,
        @Expose @SerializedName("layout_config") var layoutConfig: LayoutConfig? = null,
        @Expose @SerializedName("corner_radii") val cornerRadii: Float = DEFAULT_CORNER_RADII,
    ) : Serializable, UniversalRvData

    data class PromotionItem(
        @Expose @SerializedName("is_click_action_enabled") var isClickActionEnabled: Boolean = false,
        @Expose @SerializedName("product") var product: Product,
        @Expose @SerializedName("button_data") var buttonData: ButtonData?,
        @Expose @SerializedName("key") var key: CartItemButtonType? = null,
        @Expose @SerializedName("hide_stepper") var hideStepper: Boolean = true,
        @Expose @SerializedName("stepper_data") var stepperData: StepperData? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        override val secondaryClickActions: List<ActionItemData>? = null,
        @Expose @SerializedName("layout_config") var layoutConfig: LayoutConfig? = null,
        @Expose @SerializedName("max_lines") var maxLines: Int = 2,
        var showEllipsis : Boolean = false
    ) : InteractiveBaseSnippetData(), Serializable, UniversalRvData

    /**
     * Progress as a raw count against maxProgress, defaulting to 0 of 100, so for example 45 means
     * 45 of 100. Nothing here clamps progress to stay within maxProgress.
     */
    data class CartFillProgressData(
        @Expose @SerializedName("progress") val progress: Int = 0,
        @Expose @SerializedName("max_progress") val maxProgress: Int = 100,
        @Expose @SerializedName("color_track") val trackColor: ColorData,
        @Expose @SerializedName("color_progress_tracked") val progressedTrackColor: ColorData,
        @Expose @SerializedName("layout_config") var layoutConfig: LayoutConfig? = null,
    ) : Serializable, UniversalRvData

}

/**
 * File-private default shared by both cornerRadii properties, the outer one and the one in
 * SlideLayoutData, so changing it affects both.
 */
private const val DEFAULT_CORNER_RADII = 12f

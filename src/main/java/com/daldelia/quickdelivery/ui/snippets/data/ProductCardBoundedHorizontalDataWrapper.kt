package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Template of a "product_card_bounded_horizontal" card: the styled texts, image, tag and stepper
 * that ProductCardBoundedHorizontalDataCreator copies and fills with one product's values.
 */
data class ProductCardBoundedHorizontalDataWrapper(
    @Expose
    @SerializedName("layout_config")
    val snippetLayoutConfig: SnippetLayoutConfig? = null,

    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("name")
    val nameData: TextData? = null,

    @Expose
    @SerializedName("variant")
    val variantData: TextData? = null,

    @Expose
    @SerializedName("show_variant_dropdown")
    val showVariantDropdown: Boolean? = null,

    @Expose
    @SerializedName("mrp")
    val mrpData: TextData? = null,

    @Expose
    @SerializedName("normal_price")
    val normalPriceData: TextData? = null,

    @Expose
    @SerializedName("offer_tag")
    val offerTagData: TagData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("animation_type")
    val clickAnimation: AnimationType? = null,

    @Expose
    @SerializedName("stepper_data_v2")
    val stepperData: StepperData? = null,

    @Expose
    @SerializedName("visible_cards")
    val visibleCards: Float? = null,

    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
) : UniversalRvData, Serializable

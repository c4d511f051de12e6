/*
 * Holds the JSON-mapped content of a slider card: header texts, a header separator, progress, cart
 * items and a slider layout, plus colour, corner and animation styling. Gson fills each annotated
 * property from its serialized name, and every parameter defaults to null, so a key missing from
 * the payload leaves its property null. The card also takes on the snippet, recycler-item and
 * HasBgColorHex types, and overrides bgColorHex from the last.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable
import java.util.ArrayList

data class CustomSliderCardData(
    @Expose @SerializedName("header") var header: TextData? = null,
    @Expose @SerializedName("sub_header") var subHeader: TextData? = null,
    @Expose @SerializedName("next_state_header") val nextStateHeader: TextData? = null,
    @Expose @SerializedName("header_separator_data") val headerSeparatorData: CustomSliderHeaderSeparatorData? = null,
    @Expose @SerializedName("progress") val progress: SliderFillProgressData? = null,
    @Expose @SerializedName("cart_item") val cartItems: ArrayList<HorizontalProductItemData>? = null,
    @Expose @SerializedName("slider") val slider: SlideLayoutData? = null,
    @Expose @SerializedName("background_color") var backgroundColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radii") var cornerRadii: Float? = null,
    @Expose @SerializedName("corner_radius_data") var cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("animation_data") var animationData: AnimationData? = null,
    @Expose @SerializedName("right_image_animation_data") var rightImageAnimationData: AnimationData? = null,

    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,

    ) : BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, HasBgColorHex

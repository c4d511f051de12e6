/*
 * Holds the data for one offer carousel item, filled from JSON by Gson through the serialized
 * names on each field. Besides text, image, progress, button and icon fields, it carries
 * background colour both as a hex string and as a colour object, and four action lists or actions
 * for click, secondary click, selection and post-confetti. Those four action fields have no Gson
 * annotations, so a Gson set to require @Expose leaves them as built in code.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every parameter defaults to null, which gives Kotlin a no-argument constructor, so keys missing
 * from the JSON stay null. The var fields, such as state, image and rightButton, can be reassigned
 * after parsing.
 */
data class OfferCarouselItemSnippetData(
    @Expose @SerializedName("state") var state: String? = null,
    @Expose @SerializedName("image") var image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle_suffix_icon") val subtitleSuffixIcon: IconData? = null,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("progress") val progress: ProgressData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonDataWithLoader? = null,
    @Expose @SerializedName("corner_radius") val cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("padding") val padding: String? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconDataV2? = null,
    override var clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var onSelectionActions: List<ActionItemData>? = null,
    var postConfettiActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    BgColorHolder,
    HasBgColorHex

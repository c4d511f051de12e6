/*
 * Gson fills this footer snippet from JSON, binding each property to its @SerializedName key.
 * transformToCuratedData then maps it into an ImageTextSnippetDataTypeFooter for rendering. Most
 * fields pass through unchanged; padding becomes a margin config, the bg_color hex string becomes
 * color data, and identification data is copied onto the result.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property except bgColorHex has a null default, so code that builds this class must pass
 * bgColorHex. clickAction and secondaryClickActions override members of
 * InteractiveBaseSnippetData.
 */
data class BImageTextSnippetFooterType(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("center_title")
    @Expose
    val centerTitleData: TextData? = null,
    @SerializedName("highlighted_title")
    @Expose
    val highlightedTitleData: TextData? = null,
    @SerializedName("title_right_icon")
    @Expose
    val titleRightIconData: IconData? = null,
    @SerializedName("padding")
    @Expose
    val padding: String? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: String? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    @SerializedName("border")
    @Expose
    val snippetBorder: Border? = null,
    @SerializedName("card_bg_color_hex")
    @Expose
    val cardBgColorHex: String? = null,
    @SerializedName("card_corner_radius_data")
    @Expose
    val cardCornerRadiusData: CornerRadiusData? = null,
    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String?,
    @SerializedName("animation_type")
    @Expose
    val animationType: AnimationType? = null
): InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer, HasBgColorHex {
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // The argument is cast, not the receiver. If data is any other type, curatedData is null
        // and every field read through it below becomes null.
        val curatedData = (data as? BImageTextSnippetFooterType)
        // padding is read from this instance rather than from curatedData, so a margin config is
        // built even when the cast fails. bgColorHex is always null here, and bgColor is converted
        // only when the bg_color string is non-null. topRadius and bottomRadius come from the
        // inherited base class.
        return ImageTextSnippetDataTypeFooter(
            imageData = curatedData?.image,
            titleData = curatedData?.titleData,
            centerTitleData = curatedData?.centerTitleData,
            highlightedTitleData = curatedData?.highlightedTitleData,
            titleRightIconData = curatedData?.titleRightIconData,
            layoutConfigData = CommonUtils.createMarginConfig(padding),
            clickAction = curatedData?.clickAction,
            cardBgColorHex = curatedData?.cardBgColorHex,
            cardCornerRadiusData = curatedData?.cardCornerRadiusData,
            animationType = curatedData?.animationType,
            bgColorHex = null,
            bgColor = curatedData?.bgColor?.let { ColorUtils.hexToColorData(it) },
            topRadius = curatedData?.topRadius,
            bottomRadius = curatedData?.bottomRadius,
            snippetBorder = curatedData?.snippetBorder,
            elevation = curatedData?.elevation,
        ).apply {
            // identificationData is assigned on the built object, not passed to its constructor.
            identificationData = curatedData?.identificationData
        }
    }

}

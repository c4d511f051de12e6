/*
 * Carries a footer snippet payload, bound by Gson from JSON keys through @SerializedName and
 * @Expose, and converts it into the BFooterSnippetV2Data UI model. transformToCuratedData copies
 * these fields, plus properties inherited from InteractiveBaseSnippetData, into a new model. It
 * reads from its argument rather than from this instance, so callers pass the wrapper itself to
 * have its fields mapped.
 */
package com.daldelia.quickdelivery.ui.snippets

import com.calvizo.base.core.extensions.hasUrl
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable with a null default, so a JSON key that is absent stays null;
 * bgColorHex, clickAction and secondaryClickActions implement supertype members.
 */
data class BFooterSnippetV2DataWrapper(
    @SerializedName("title") @Expose val title: TextData? = null,
    @Expose @SerializedName("border") var borderData: Border? = null,
    @Expose @SerializedName("clickable_title_suffix") val clickableTitleSuffix: MarkdownTextData? = null,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_config") val bgConfig: BgConfig? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("padding") val padding: String? = null,
    @Expose @SerializedName("card_bg_color_hex") val cardBgColorHex: String? = null,
    @Expose @SerializedName("card_bg_color") val cardBgColor: ColorData? = null,
    @Expose @SerializedName("animation_type") val animationType: AnimationType? = null,
    @Expose @SerializedName("corner_radius_data") val cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("prefix_image_stack") val prefixImageStack: List<ImageData>? = null
): InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer, HasBgColorHex {

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        // The safe cast makes a null or differently typed argument yield null here instead of
        // throwing, so every footerData?. chain below yields null and the model is built mostly
        // empty.
        val footerData = data as? BFooterSnippetV2DataWrapper
        // The title is rebuilt from only text, color and font; its suffix icon is passed on
        // separately as iconData.
        return BFooterSnippetV2Data(
                title = TextData(
                    text = footerData?.title?.text,
                    color = footerData?.title?.color,
                    font = footerData?.title?.font
                ),
                iconData = footerData?.title?.suffixIcon,
                padding = footerData?.padding,
                borderData = footerData?.borderData,
                cardBgColor = footerData?.cardBgColor,
                animationType = footerData?.animationType,
                cornerRadiusData = footerData?.cornerRadiusData,
                bgColorHex = footerData?.bgColorHex,
                cardBgGradient = footerData?.bgConfig?.gradient,
                clickAction = footerData?.clickAction,
                cardBgColorHex = footerData?.cardBgColorHex,
                prefixImageStack = footerData?.prefixImageStack?.filter { it.hasUrl() },
                secondaryClickActions = footerData?.secondaryClickActions,
                clickableTitleSuffix = footerData?.clickableTitleSuffix
            ).apply {
                // Assigned on the built object as well as through the constructor parameter of the
                // same name.
                this.bgColorHex = footerData?.bgColorHex
                // identificationData is inherited, not a constructor parameter, so it can only be
                // carried over by assignment.
                this.identificationData = footerData?.identificationData
                // The radius falls back from the footer's own value to bgConfig's, then to 0f; for
                // example, a null footer topRadius with a bgConfig topRadius of 12f gives 12f, and
                // both null gives 0f.
                this.topRadius = footerData?.topRadius ?: bgConfig?.topRadius ?: 0f
                this.bottomRadius = footerData?.bottomRadius ?: bgConfig?.bottomRadius ?: 0f
                // This is the inherited border property, separate from the borderData field passed
                // to the constructor above.
                this.border = footerData?.border
            }
    }
}

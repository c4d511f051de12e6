/*
 * Holds the image-text snippet's fields as Gson reads them from JSON keys via @Expose and
 * @SerializedName, and converts them into the curated V3ImageTextSnippetDataType19 used for
 * display. The conversion has two layers: content and styling go into a V3Type19SnippetStateData
 * that becomes the default state, and a wrapper around it carries the span layout, span, visible
 * cards and background hex. The state layer reads from the argument passed in, while the wrapper
 * and span layout read from this instance, so the two only match when the argument is this same
 * object.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.TagV2Data
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.InnerConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3Type19SnippetStateData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every field except secondaryClickActions has a default, so Kotlin callers must always pass that
 * one. A sectionCount left at 0 means no span layout is built during conversion.
 */
data class BV3ImageTextSnippetDataType19(
  @Expose @SerializedName("image") val imageData: ImageData? = null,
  @Expose @SerializedName("title") val titleData: TextData? = null,
  @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
  @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
  @Expose @SerializedName("section_count") override var sectionCount: Int = 0,
  @Expose @SerializedName("layout_type") val layoutType: String? = null,
  @Expose @SerializedName("animation_type") val animationType: AnimationType? = null,
  @Expose @SerializedName("span") val span: Int? = null,
  @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
  @Expose @SerializedName("secondary_click_actions")
  override val secondaryClickActions: List<ActionItemData>?,
  @Expose @SerializedName("visible_cards") override var visibleCards: Float? = null,
  @Expose @SerializedName("title_min_lines") val titleMinLines: Int? = null,
  @Expose @SerializedName("overlay_badges") val overlayBadgeData: List<OverlayBadgeData>? = null,
  @Expose @SerializedName("padding") val padding: String? = null,
  @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null,
  @Expose @SerializedName("is_parent") override var isParent: Boolean? = null,
  @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
  @Expose @SerializedName("bottom_gradient") val bottomGradient: GradientColorData? = null,
  @Expose @SerializedName("inner_config") var innerConfig: InnerConfig? = null,
  @Expose @SerializedName("bottom_tag") val bottomTag: TagV2Data? = null,
  @Expose @SerializedName("corner_radius_data") val cornerRadiusData: CornerRadiusData? = null
) :
  InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer, HasBgColorHex, ParentAware {

  override fun transformToCuratedData(data: UniversalRvData): V3ImageTextSnippetDataType19 {
    // The as? cast gives null for any other UniversalRvData type. Every state field then becomes
    // null, except titleMinLines, which falls back to 0.
    val snippetData = data as? BV3ImageTextSnippetDataType19
    val type19SnippetStateData =
      V3Type19SnippetStateData(
        imageData = snippetData?.imageData,
        titleData = snippetData?.titleData,
        subtitleData = snippetData?.subtitleData,
        clickAction = snippetData?.clickAction,
        cornerRadius = snippetData?.cornerRadius,
        secondaryClickActions = snippetData?.secondaryClickActions,
        titleMinLines = snippetData?.titleMinLines ?: 0,
        overlayBadgeData = snippetData?.overlayBadgeData,
        isParent = snippetData?.isParent,
        padding = snippetData?.padding,
        bgColor = snippetData?.bgColor,
        bottomGradient = snippetData?.bottomGradient,
        innerConfig = snippetData?.innerConfig,
        bottomTag = snippetData?.bottomTag,
        cornerRadiusData = snippetData?.cornerRadiusData
      ).apply {
        // Border, radius and identification data are inherited members, not constructor fields, so
        // they are set after construction. The same values are set again on the wrapper below.
        border = snippetData?.border
        topRadius = snippetData?.topRadius
        bottomRadius = snippetData?.bottomRadius
        identificationData = snippetData?.identificationData
        // The state list animator is removed whenever no animation type was given, including when
        // the cast failed. For example, animationType = null gives true.
        shouldRemoveStateListAnimator = snippetData?.animationType == null
      }

    // A span layout is only configured when a section count is set
    val rvLayoutConfig = if (sectionCount != 0) {
      // Any nonzero count builds a config, negative values included. For example, sectionCount = 2
      // with layoutType "grid" builds a config, while 0 gives null.
      SpanLayoutConfig.create(
        sectionCount = sectionCount,
        layoutType = layoutType
      )
    } else {
      null
    }

    // The wrapper gets isParent and span from this instance, which may differ from the argument
    // used for the state.
    return V3ImageTextSnippetDataType19(
      spanLayoutConfig = rvLayoutConfig,
      span = span,
      defaultStateData = type19SnippetStateData,
      isParent = isParent
    ).apply {
      border = this@BV3ImageTextSnippetDataType19.border
      topRadius = this@BV3ImageTextSnippetDataType19.topRadius
      bottomRadius = this@BV3ImageTextSnippetDataType19.bottomRadius
      // visibleCards is only set on the wrapper and is never passed into the state.
      visibleCards = this@BV3ImageTextSnippetDataType19.visibleCards
      identificationData = this@BV3ImageTextSnippetDataType19.identificationData
      // The hex background goes on the wrapper, while the ColorData bgColor was placed on the
      // state.
      bgColorHex = this@BV3ImageTextSnippetDataType19.bgColorHex
    }
  }
}

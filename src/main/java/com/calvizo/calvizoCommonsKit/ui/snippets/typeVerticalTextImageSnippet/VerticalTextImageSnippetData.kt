/*
 * Holds everything a vertical text-and-image snippet can show: media, top image and icons, titles
 * and subtitles, a bottom button or text, badges, and styling such as borders, corner radius,
 * backgrounds and layout configs. Gson fills the annotated properties from the JSON keys named in
 * their @SerializedName annotations, and every property defaults to null when its key is absent.
 * Several interface properties (identification, click action, background colour, span layout,
 * corner radius, parent flag, selected-item actions) are overridden directly by constructor
 * parameters, so one instance serves each of those roles without extra wiring. getClone builds its
 * copy from these constructor properties.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.ItemSelectedActionsProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

data class VerticalTextImageSnippetData(
    @Expose
    @SerializedName("identification_data")
    override var identificationData: IdentificationData? = null,

    @SerializedName("top_image")
    @Expose
    var topImage: ImageData? = null,

    @Expose
    @SerializedName("top_icon")
    val topIcon: IconDataV2? = null,

    @Expose
    @SerializedName("bg_media")
    val bgMedia: Media? = null,

    @Expose
    @SerializedName("header_media")
    val headerMedia: Media? = null,

    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subTitle: TextData? = null,

    @SerializedName("subtitle_click_actions")
    @Expose
    val subTitleClickActions: List<ActionItemData>? = null,

    @SerializedName("subtitle2")
    @Expose
    val subTitle2: TextData? = null,

    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,

    @SerializedName("bottom_text_data")
    @Expose
    val bottomTextData: TextData? = null,

    @SerializedName("title_layout_config")
    @Expose
    val titleLayoutConfig: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null,

    @SerializedName("subtitle_layout_config")
    @Expose
    val subtitleLayoutConfig: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null,

    @SerializedName(value = "snippet_layout_config", alternate = ["container_layout_config"])
    @Expose
    val snippetLayoutConfig: SnippetLayoutConfig? = null,

    @SerializedName("container_bg_color_hex")
    @Expose
    val containerBgColorHex: String? = null,

    @SerializedName("container_bg_color")
    @Expose
    val containerBgColorData: ColorData? = null,

    @SerializedName("show_border")
    @Expose
    val showBorder: Boolean? = null,

    @SerializedName("corner_radius_data")
    @Expose
    override var cornerRadiusData: CornerRadiusData? = null,

    @SerializedName("button_animation_type")
    @Expose
    val buttonAnimationType: AnimationType? = null,

    @SerializedName(value = "full_width")
    @Expose
    val fullWidth: Boolean? = null,

    @SerializedName("border")
    @Expose
    val snippetBorder: Border? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("size")
    @Expose
    val size: String? = null,

    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,

    @SerializedName("vertical_alignment")
    @Expose
    val alignment: String? = null,

    @SerializedName("overlay_badges")
    @Expose
    val overlayBadgeData: List<OverlayBadgeData>? = null,

    @SerializedName("is_parent")
    @Expose
    override var isParent: Boolean? = null,

    @SerializedName("top_right_icon")
    @Expose
    val topRightIconData: IconDataV2? = null,

    @SerializedName("animation_type")
    @Expose
    val animationType: AnimationType? = null,

    @SerializedName("image_overlay")
    @Expose
    val imageOverlay: MarkdownTextData? = null,

    @SerializedName("enable_title_max_font")
    @Expose
    val enableTitleMaxFont: Boolean? = null,

    var bottomViewState: BottomViewState? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null,

    override val itemSelectedActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), UniversalRvData, SnippetInteractionListener, com.zomato.ui.atomiclib.data.interfaces.BgColorHolder, SpanLayoutConfigOwner, HasBgColorHex, ItemSelectedActionsProvider, ParentAware, SnippetDataCloneProvider,
    com.calvizo.calvizoCommonsKit.ui.helper.CornerRadiusProvider {

    // copy() passes each constructor property into a new instance unchanged, so the clone is
    // shallow. Nested objects such as ImageData, TextData or the action lists stay shared with the
    // original, and changing one of them changes both instances. Reassigning a var on the clone,
    // such as title, leaves the original untouched. State that lives outside the constructor
    // properties is not copied and starts at its defaults in the clone.
    override fun getClone(): BaseSnippetData = copy()
}

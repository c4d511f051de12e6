/*
 * Defines a server-driven snippet model that Gson fills from JSON through the @SerializedName
 * keys, some of which accept alternate names. It also converts that model into the
 * VerticalTextImageSnippetData the UI renders. transformToCuratedData copies most fields across
 * one to one and derives a few from raw values: span layout, title margin, corner radius and which
 * bottom view to show. It then applies the cart's current quantities to the new snippet. The class
 * also carries identity, item-selected actions and the parent flag through the interfaces it
 * implements.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.ItemSelectedActionsProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.BottomViewState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Parameters without a default value, such as sectionCount, layoutType, bgColor, bgGradient,
 * bgColorHex, showBorder, buttonAnimationType, visibleCards and identificationData, must be passed
 * explicitly when the class is built in Kotlin. All other parameters default to null. Two borders
 * exist with different JSON keys: "border" fills snippetBorder and "border_data" fills border. The
 * transform passes them to different targets on the snippet data.
 */
data class VerticalTextImageData(
    @SerializedName("top_image") @Expose
    val topImage: ImageData? = null,
    @SerializedName("top_icon") @Expose
    val topIcon: IconDataV2? = null,
    @SerializedName("bg_media") @Expose
    val bgMedia: Media? = null,
    @SerializedName("header_media") @Expose
    val headerMedia: Media? = null,
    @SerializedName("title") @Expose
    val title: TextData? = null,
    @SerializedName("subtitle") @Expose
    val subTitle: TextData? = null,
    @SerializedName("subtitle_click_actions") @Expose
    val subTitleClickActions: List<ActionItemData>? = null,
    @SerializedName("subtitle2") @Expose
    val subTitle2: TextData? = null,
    @SerializedName("bottom_button") @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("section_count") @Expose
    val sectionCount: Int?,
    @SerializedName("layout_type") @Expose
    val layoutType: String?,
    @SerializedName("bg_color") @Expose
    val bgColor: ColorData?,
    @SerializedName("bg_gradient") @Expose
    val bgGradient: GradientColorData?,
    @SerializedName("bg_color_hex") @Expose
    val bgColorHex: String?,
    @SerializedName("container_bg_color_hex") @Expose
    val containerBgColorHex: String? = null,
    @SerializedName("show_border") @Expose
    val showBorder: Boolean?,
    @SerializedName(value = "layout_config", alternate = ["container_layout_config", "snippet_layout_config"]) @Expose
    val layoutConfig: SnippetLayoutConfig? = null,
    @SerializedName(value = "secondary_click_action", alternate = ["secondary_click_actions"]) @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("click_action") @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose
    val cornerRadius: Int? = null,
    @SerializedName("corner_radius_data") @Expose
    val cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("title_spacing") @Expose
    val titleSpacing: String? = null,
    @SerializedName("full_width") @Expose
    val fullWidth: Boolean? = null,
    @SerializedName("button_animation_type") @Expose
    val buttonAnimationType: AnimationType?,
    @SerializedName("visible_cards") @Expose
    val visibleCards: Float?,
    @SerializedName("identity") @Expose
    override var identificationData: IdentificationData?,
    @SerializedName("border") @Expose
    val snippetBorder: Border? = null,
    @SerializedName("border_data") @Expose
    val border: Border? = null,
    @SerializedName("container_bg_color") @Expose
    val containerBgColorData: ColorData? = null,
    @SerializedName("bottom_text_data") @Expose
    val bottomTextData: TextData? = null,
    @SerializedName("vertical_alignment") @Expose
    val alignment: String? = null,
    @SerializedName("size") @Expose
    val size: String? = null,
    @SerializedName(value = "item_selected_actions", alternate = ["page_selected_actions"]) @Expose
    override val itemSelectedActions: List<ActionItemData>? = null,
    @SerializedName("overlay_badges") @Expose
    val overlayBadgeData: List<OverlayBadgeData>? = null,
    @SerializedName("is_parent") @Expose
    override var isParent: Boolean? = null,
    @SerializedName("top_right_icon") @Expose
    val topRightIconData: IconDataV2? = null,
    @SerializedName("animation_type") @Expose
    val animationType: AnimationType? = null,
    @SerializedName("image_overlay") @Expose
    val imageOverlay: MarkdownTextData? = null,
    @SerializedName("enable_title_max_font") @Expose
    val enableTitleMaxFont: Boolean? = null
) : UniversalRvData, Serializable, CuratedDataTransformer, IdentificationDataHolder,
    ItemSelectedActionsProvider, ParentAware {

    // The argument, not the receiver, supplies almost every field, so the call works on whatever
    // data object is passed in. Each call builds a new snippet object and does not change the
    // input.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // A safe cast, so a null argument or any other UniversalRvData subtype makes the whole
        // method return null instead of throwing.
        val verticalTextImageData = data as? VerticalTextImageData

        // The let block's last expression, the built snippet, becomes the return value.
        return verticalTextImageData?.let {
            val topImage = it.topImage
            val topIcon = it.topIcon
            val title = it.title
            val subTitle = it.subTitle
            // These are the subtitle's click actions and are passed on as subTitleClickActions.
            val btnClickActions = it.subTitleClickActions
            val subtitle2 = it.subTitle2
            val bottomButton = it.bottomButton
            val bgColor = it.bgColor
            // A span config is created only when sectionCount is present; a null count leaves
            // spanLayoutConfig null.
            val numberOfBoxes = it.sectionCount?.let {
                // Inside this inner lambda, it is the Int section count, which shadows the outer
                // it. That is why layoutType is read through verticalTextImageData. For example, a
                // sectionCount of 2 is passed as 2 together with the model's layoutType string.
                SpanLayoutConfig.Companion.create(it, verticalTextImageData.layoutType)
            }
            val showBorder = it.showBorder
            val bgLayoutConfig = it.layoutConfig
            val secondaryClickActions = it.secondaryClickActions
            val clickAction = it.clickAction
            val titleSpacing = it.titleSpacing
            // The spacing string from JSON is turned into the title's margin config and passed on
            // as titleLayoutConfig.
            val titleMargin = CommonUtils.createMarginConfig(titleSpacing)
            // An explicit cornerRadiusData takes precedence. Otherwise a rounded config is built
            // from the plain integer cornerRadius, which may itself be null; for example, a
            // cornerRadius of 12 gives isRounded true with radius 12.
            val cornerRadiusData = it.cornerRadiusData ?: CornerRadiusData(
                isRounded = true,
                cornerRadius = it.cornerRadius
            )
            val buttonAnimationType = it.buttonAnimationType
            val fullWidth = it.fullWidth
            val snippetBorder = it.snippetBorder
            val containerBgColorReference = it.containerBgColorData
            val bottomText = it.bottomTextData
            val identificationData = it.identificationData
            // The button wins over the text. With both bottomButton and bottomTextData set the
            // state is SHOW_BUTTON; with only text it is SHOW_TEXT; with neither it is null. Both
            // values are still passed to the snippet data, so the state alone decides what the
            // bottom shows.
            val bottomViewState = when {
                it.bottomButton != null -> BottomViewState.SHOW_BUTTON
                else -> {
                    if (it.bottomTextData != null) {
                        BottomViewState.SHOW_TEXT
                    } else {
                        null
                    }
                }
            }
            // The size and vertical alignment strings are forwarded unchanged; the UI side
            // interprets them.
            val snippetSize = it.size
            val containerBgColorHex = it.containerBgColorHex
            val bgColorHex = it.bgColorHex
            val bgMedia = it.bgMedia
            val headerMedia = it.headerMedia
            val bgGradientData = it.bgGradient
            val verticalAlignment = it.alignment
            // itemSelectedActions and isParent come from the interface properties of the input and
            // are carried over so the snippet keeps the same behaviour.
            val itemSelectedActions = it.itemSelectedActions
            val overlayBadgeData = it.overlayBadgeData
            val isParent = it.isParent
            val topRightIconData = it.topRightIconData
            val animationType = it.animationType
            val imageOverlay = this.imageOverlay
            val enableTitleMaxFont = this.enableTitleMaxFont
            // Most field names are the same in the two models; sectionCount drives
            // spanLayoutConfig.
            VerticalTextImageSnippetData(
                identificationData = identificationData,
                topImage = topImage,
                topIcon = topIcon,
                topRightIconData = topRightIconData,
                title = title,
                subTitle = subTitle,
                subTitleClickActions = btnClickActions,
                subTitle2 = subtitle2,
                bottomButton = bottomButton,
                bottomTextData = bottomText,
                titleLayoutConfig = titleMargin,
                containerBgColorData = containerBgColorReference,
                snippetLayoutConfig = bgLayoutConfig,
                containerBgColorHex = containerBgColorHex,
                bgColor = bgColor,
                showBorder = showBorder,
                cornerRadiusData = cornerRadiusData,
                buttonAnimationType = buttonAnimationType,
                fullWidth = fullWidth,
                snippetBorder = snippetBorder,
                clickAction = clickAction,
                secondaryClickActions = secondaryClickActions,
                size = snippetSize,
                bgColorHex = bgColorHex,
                bgGradient = bgGradientData,
                alignment = verticalAlignment,
                overlayBadgeData = overlayBadgeData,
                isParent = isParent,
                bgMedia = bgMedia,
                headerMedia = headerMedia,
                animationType = animationType,
                imageOverlay = imageOverlay,
                enableTitleMaxFont = enableTitleMaxFont,
                bottomViewState = bottomViewState,
                spanLayoutConfig = numberOfBoxes,
                itemSelectedActions = itemSelectedActions
            ).apply {
                // border and visibleCards are set after construction because they are not
                // constructor parameters. "border_data" ends up here, while "border" went to
                // snippetBorder. The cart step below runs last, on the fully built snippet. If the
                // cart LiveData holds no value yet, no quantity update is made and the snippet
                // keeps whatever quantities its own data implies.
                border = it.border
                // visibleCards is copied as given and may be null.
                visibleCards = it.visibleCards
                // Apply the current cart quantities to the new snippet data
                CartManager.cartItems.getValue()?.let { items ->
                    ItemUpdaterHelper.triggerUpdates(
                        this,
                        ItemsQuantityUpdaterData(
                            data = items
                        )
                    )
                }
            }
        }
    }
}

/*
 * Turns a Gson-parsed address snippet into the VerticalTextImageSnippetData used by the shared
 * vertical text-image snippet, with the subtitle text rebuilt from the address held by
 * LocationAddressHelper. transformToCuratedData copies most fields across unchanged. It derives
 * margin, corner-radius and span configs from the raw spacing, radius and section values, picks
 * the bottom view state, and finally passes the current cart items to ItemUpdaterHelper.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.BottomViewState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable
import java.util.Locale

/**
 * Only sectionCount and layoutType together decide spanLayoutConfig, and no span config is built
 * when sectionCount is null.
 */
data class VerticalTextImageAddressData(
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitle: TextData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("section_count") val sectionCount: Int?,
    @Expose @SerializedName("layout_type") val layoutType: String?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("secondary_click_action") val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("title_spacing") val titleSpacing: String? = null,
    @Expose @SerializedName("subtitle_spacing") val subtitleSpacing: String? = null,
    @Expose @SerializedName("full_width") val fullWidth: Boolean? = null,
    @Expose @SerializedName("button_animation_type") val buttonAnimationType: AnimationType?,
    @Expose @SerializedName("identity") override var identificationData: IdentificationData?,
    @Expose @SerializedName("container_bg_color") val containerBgColorData: ColorData? = null,
    @Expose @SerializedName("bottom_text_data") val bottomTextData: TextData? = null,
    @Expose @SerializedName("animation_type") val animationType: AnimationType? = null,
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null
) : UniversalRvData, Serializable, CuratedDataTransformer, IdentificationDataHolder {
    // Inside run, unqualified names refer to the data argument, not to this instance, so every
    // value comes from data. Any other UniversalRvData type returns null. apply writes the new
    // text into the same subtitle TextData object that data holds, so the source snippet's
    // subtitle changes too.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? =
        (data as? VerticalTextImageAddressData)?.run {
            val curatedData = VerticalTextImageSnippetData(
                identificationData = identificationData,
                topImage = topImage,
                bgMedia = bgMedia,
                title = title,
                subTitle = subTitle?.apply {
                    // Upper-cased address label (cut to 12 chars) followed by the display location
                    val label = LocationAddressHelper.address?.label
                    // A null label means no saved address label, which gives the location alone.
                    // An empty label blanks the subtitle even when a location is known. Example:
                    // label "Home" with location "Sector 5" gives "HOME - Sector 5". A
                    // 15-character label "Office Building" keeps its first 12 characters, "OFFICE
                    // BUILD", then adds the ellipsis string and " - ".
                    text = if (label != null) {
                        if (label.isNotEmpty()) {
                            // The cutoff is strictly greater than 12, so a label of exactly 12
                            // characters is shown whole, with no ellipsis.
                            val prefix = if (label.length > 12) {
                                // Locale.ROOT keeps upper-casing the same on every device locale.
                                label.substring(0, 12).uppercase(Locale.ROOT) +
                                    ResourceUtils.getString(R.string.ellipsis) + " - "
                            } else {
                                label.uppercase(Locale.ROOT) + " - "
                            }
                            // If displayLocation is null here, only the label prefix is shown.
                            prefix + (LocationAddressHelper.getLocationOrDefault().displayLocation ?: "")
                        } else {
                            ""
                        }
                    } else {
                        // The subtitle is an empty string when there is neither a label nor a
                        // display location.
                        LocationAddressHelper.getLocationOrDefault().displayLocation ?: ""
                    }
                },
                bottomButton = bottomButton,
                bottomTextData = bottomTextData,
                titleLayoutConfig = CommonUtils.createMarginConfig(titleSpacing),
                subtitleLayoutConfig = CommonUtils.createMarginConfig(subtitleSpacing),
                containerBgColorData = containerBgColorData,
                cornerRadiusData = CornerRadiusData(
                    cornerRadius = cornerRadius,
                    isRounded = true
                ),
                buttonAnimationType = buttonAnimationType,
                fullWidth = fullWidth,
                clickAction = clickAction,
                secondaryClickActions = secondaryClickActions,
                bottomViewState = when {
                    // The button takes priority: if both bottomButton and bottomTextData are set,
                    // the text is ignored. If neither is set, the state is null.
                    bottomButton != null -> BottomViewState.SHOW_BUTTON
                    bottomTextData != null -> BottomViewState.SHOW_TEXT
                    else -> null
                },
                animationType = animationType,
                spanLayoutConfig = sectionCount?.let { SpanLayoutConfig.create(it, layoutType) },
                bgColor = bgColor
            )
            // When the cart LiveData has no value yet, this step is skipped. Otherwise the cart
            // items go to curatedData before it is returned, so callers receive data that has
            // already been through triggerUpdates.
            CartManager.cartItems.value?.let {
                ItemUpdaterHelper.triggerUpdates(
                    curatedData,
                    ItemsQuantityUpdaterData(it)
                )
            }
            // The result is always a new VerticalTextImageSnippetData, never the input object.
            curatedData
        }
}

/*
 * Turns a product-card JSON payload, read by Gson through the `@SerializedName` keys, into the
 * `ProductCardTypeUnboundedData` model that the list renders. `transformToCuratedData` accepts any
 * list item, keeps only instances of this wrapper, and hands them to the companion converter. The
 * converter copies fields across, converts each variant through the same function, attaches
 * per-variant tracking, and fills defaults where the payload is silent. Cart quantities are pushed
 * into the card only after conversion finishes, so the card is complete before quantity updates
 * reach it.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.models.product.ProductOfferModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnboundedData
import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewResourceExtensions
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class ProductCardTypeUnboundedDataWrapper(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("name") val nameData: TextData? = null,
    @Expose @SerializedName("display_name") val displayName: TextData? = null,
    @Expose @SerializedName("name_layout_config") val nameLayoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("variant") val variantData: TextData?,
    @Expose @SerializedName("show_variant_dropdown") val showVariantDropdown: Boolean?,
    @Expose @SerializedName("mrp") val mrpData: TextData?,
    @Expose @SerializedName("variant_list") val variantList: List<CwBaseSnippetModel>?,
    @Expose @SerializedName("normal_price") val normalPriceData: TextData?,
    @Expose @SerializedName("offer_tag") val offerTagData: TagData?,
    @Expose @SerializedName("inventory") val inventory: Int?,
    @Expose @SerializedName("stepper_data_v2") val stepperData: StepperData?,
    @Expose @SerializedName("merchant_type") val merchantType: String?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("group_actions") val groupActions: GroupActions? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>?,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int?,
    @Expose @SerializedName("elevation") val elevation: Int?,
    @Expose @SerializedName("show_border") val showBorder: Boolean?,
    @Expose @SerializedName("next_available_at") val nextAvailableAtData: TextData?,
    @Expose @SerializedName("section_count") val sectionCount: Int?,
    @Expose @SerializedName("cta") val cta: BCtaData?,
    @Expose @SerializedName("visible_card") val visibleCard: Float?,
    @Expose @SerializedName("identity") val identificationData: IdentificationData?,
    @Expose @SerializedName("bg_color") val BgColor: ColorData?,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String? = null,
    @Expose @SerializedName("is_sold_out") val isSoldOut: Boolean?,
    @Expose @SerializedName("inventory_text") val inventoryText: TextData? = null,
    @Expose @SerializedName("video_data") val video: NetworkVideoData?,
    @Expose @SerializedName("gradient_hex_colors") val gradientHexColorList: List<String>? = null,
    @Expose @SerializedName("offer") val productOfferStripData: ProductOfferModel?,
    @Expose @SerializedName("product_badges") val productBadges: List<BadgeData>? = null,
    @Expose @SerializedName("animation_type") val clickAnimation: AnimationType? = null,
    @Expose @SerializedName("group_id") val groupId: Int? = null,
    @Expose
    @SerializedName("top_right_selectable_icon")
    val topRightSelectableIconData: SelectableIconData? = null,
    @Expose @SerializedName("product_state") val productState: ProductState? = null,
    @Expose @SerializedName("grouped_product_info") val groupedProductInfo: ProductCardTypeUnboundedData.GroupedProductInfo? = null,
    @Expose @SerializedName("merchant_id") val merchantId: String? = null,
    @Expose @SerializedName("overlay_badges") val overlayBadgeData: List<OverlayBadgeData>? = null,
    @Expose @SerializedName("rating") val rating: BRatingSnippetItemData? = null,
    @Expose @SerializedName("progress_bar") val progressData: ProgressData? = null,
    @Expose @SerializedName("brand_name") val brandName: TextData? = null,
    @Expose @SerializedName("fixed_lines") val fixedLines: Int? = null,
    @TypeAnnotation @Expose @SerializedName("default_brand_visibility") val defaultBrandVisibility: String? = null,
    @TypeAnnotation @Expose @SerializedName("default_rating_visibility") val defaultRatingVisibility: String? = null,
    @Expose @SerializedName("default_rating_config") val defaultRatingConfig: BRatingSnippetItemData? = null,
    @Expose @SerializedName("ui_config") val uiConfig: BaseProductCardData.UIConfig? = null,
    @Expose @SerializedName("accessibility_info") val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("product_id") var productId: String? = null
) : UniversalRvData, Serializable, CuratedDataTransformer {

    // Works on the argument, not on the receiver: anything that is not this wrapper, including
    // null, yields null. Each call builds a new card object.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? =
        (data as? ProductCardTypeUnboundedDataWrapper)?.let {
            // Runs inside `apply`, so `this` is the freshly built card, and the cart update below
            // mutates it before it is returned.
            ProductCardTypeUnboundedDataWrapper.toProductCardTypeUnboundedData(it).apply {
                // When the cart LiveData has no value yet, no update runs and the card keeps the
                // stepper state copied from the payload.
                CartManager.cartItems.value?.let { cartItems -> ItemUpdaterHelper.triggerUpdates(this, ItemsQuantityUpdaterData(cartItems)) }
            }
        }

    companion object {
        /**
         * Calls itself for every variant, so nested variants are converted to any depth the
         * payload has. The `apply` on `groupedProductInfo` mutates the wrapper's own object:
         * missing images are filled in on the wrapper as well as on the card.
         */
        fun toProductCardTypeUnboundedData(wrapper: ProductCardTypeUnboundedDataWrapper): ProductCardTypeUnboundedData =
            ProductCardTypeUnboundedData(
                wrapper.groupedProductInfo?.apply {
                    // Without images, four placeholder images are used
                    images = images ?: List(4) { ImageData("dummy") }
                }
            ).apply {
                // Copied as-is. Both are `var` on the wrapper, so they hold whatever value was
                // last assigned before conversion.
                productId = wrapper.productId
                bgColorHex = wrapper.bgColorHex
                // The name falls back to `name` when `display_name` is absent. If both are
                // missing, the display name is null.
                this.displayName = wrapper.displayName ?: wrapper.nameData

                // Image and video are packed together, and either one may be null.
                mediaContainer = MediaContainer(
                    imageData = wrapper.imageData,
                    videoData = wrapper.video
                )

                // The variant label text and the variant list are read separately and combined
                // into one `ProductVariant` below.
                val variantDataType = wrapper.variantData
                val variantList = wrapper.variantList
                val type = mutableListOf<ProductCardTypeUnboundedData>()
                // Entries whose `data` is not this wrapper type are dropped. For example, three
                // entries with one foreign type give two variants. A null or empty `variant_list`
                // gives an empty list, not null.
                variantList?.forEach {
                    (it.data as? ProductCardTypeUnboundedDataWrapper)?.let { variantWrapper ->
                        val variantData = toProductCardTypeUnboundedData(variantWrapper)
                        // Tracking comes from the list entry (`CwBaseSnippetModel`), not from the
                        // nested wrapper, and is bound to the converted variant. Entries without
                        // tracking are added untracked.
                        it.tracking?.let { tracking: BaseTrackingData ->
                            TrackingDataBinder.attachTrackingData(variantData, tracking)
                        }
                        type.add(variantData)
                    }
                }
                // The dropdown flag is passed through unchanged, even when the variant list turned
                // out empty.
                variant = BaseProductCardData.ProductVariant(variantDataType, showVariantDropdown = wrapper.showVariantDropdown, variantList = type)

                mrpData = wrapper.mrpData
                normalPriceData = wrapper.normalPriceData

                offerTagData = wrapper.offerTagData

                merchantType = wrapper.merchantType

                secondaryClickActions = wrapper.secondaryClickActions

                // Radius and elevation arrive as spacing values and are converted to pixels once,
                // here. The card stores pixels, not the raw payload numbers.
                cornerRadius = ViewResourceExtensions.spacingToPx(wrapper.cornerRadius)
                elevation = ViewResourceExtensions.spacingToPx(wrapper.elevation)
                // Set to true for every card, independent of the payload's `show_border` value.
                showBorder = true

                nextAvailableAtData = wrapper.nextAvailableAtData

                // Enabled on every card. Which animation plays comes from `clickAnimation`, set
                // below.
                showClickAnimation = true

                bgColor = wrapper.BgColor
                identificationData = wrapper.identificationData
                bCtaData = wrapper.cta
                clickAction = wrapper.clickAction
                isSoldOut = wrapper.isSoldOut
                inventoryText = wrapper.inventoryText
                // The gradient is built from the hex string list. The list may be null, since the
                // field defaults to null.
                cardBackgroundGradient = ViewBackgroundUtils.buildGradientColorData(wrapper.gradientHexColorList)
                // A badge container is always created, even when `product_badges` is null, so the
                // card never holds a null container.
                badgeContainer = BaseProductCardData.BadgeContainerData(wrapper.productBadges)
                clickAnimation = wrapper.clickAnimation
                groupId = wrapper.groupId
                // `applyGlobalAppStoreChanges` runs only when a selectable icon is present;
                // otherwise the field stays null.
                topRightSelectableIconData = wrapper.topRightSelectableIconData?.applyGlobalAppStoreChanges()
                groupActions = wrapper.groupActions
                // The notify-me actions are keyed by the identity id. When `identity` is missing,
                // null is passed to the builder.
                notifyMeActions = CartUtils.buildNotifyMeActions(wrapper.identificationData?.id)
                productState = wrapper.productState
                merchantId = wrapper.merchantId
                overlayBadgeData = wrapper.overlayBadgeData
                rating = wrapper.rating
                stepperData = wrapper.stepperData

                progressData = wrapper.progressData
                brandName = wrapper.brandName
                visibleCards = wrapper.visibleCard
                productOfferStripData = wrapper.productOfferStripData
                // A payload `ui_config` wins as a whole, and the flat fields are then ignored. For
                // example, if `ui_config` is present and `fixed_lines` is 2 at top level, the 2 is
                // not used. The four flat fields are combined only when `ui_config` is absent.
                uiConfig = wrapper.uiConfig ?: BaseProductCardData.UIConfig(
                    fixedLines = wrapper.fixedLines,
                    defaultBrandVisibility = wrapper.defaultBrandVisibility,
                    defaultRatingVisibility = wrapper.defaultRatingVisibility,
                    defaultRatingConfig = wrapper.defaultRatingConfig
                )
                // Falls back to `defaultContentDescription` when `accessibility_info` is missing.
                // This runs as the last step of the `apply` block, after every other field is
                // assigned.
                contentDescription = wrapper.contentDescription ?: defaultContentDescription
            }
    }
}

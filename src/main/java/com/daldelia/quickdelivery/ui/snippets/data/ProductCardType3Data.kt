/*
 * Maps a JSON product-card payload onto Kotlin fields through Gson annotations, then converts it
 * into an ImageTextSnippetDataTypeAspirationCard that the list renders. transformToCuratedData
 * builds the snippet in one pass. It copies most fields unchanged, derives spacing, span layout,
 * corner radius, UI config and background media, and supplies fallbacks where optional keys are
 * absent. Only after every field is set does it push the current cart contents into the snippet,
 * so the quantity update runs against a complete card.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetDataTypeAspirationCard
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewResourceExtensions
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class ProductCardType3Data(
    @Expose @SerializedName("video_data") val video: NetworkVideoData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("name") val nameData: TextData,
    @Expose @SerializedName("variant") val variantData: TextData?,
    @Expose @SerializedName("show_variant_dropdown") val showVariantDropdown: Boolean?,
    @Expose @SerializedName("mrp") val mrpData: TextData?,
    @Expose @SerializedName("normal_price") val normalPriceData: TextData,
    @Expose @SerializedName("offer_tag") val offerTagData: TagData?,
    @Expose @SerializedName("offer_tag_spacing") val offerTagSpacing: String? = null,
    @Expose @SerializedName("stepper_data_v2") val stepperData: StepperData?,
    @Expose @SerializedName("merchant_type") val merchantType: String?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("group_actions") val groupActions: GroupActions? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>?,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int?,
    @Expose @SerializedName("elevation") val elevation: Int?,
    @Expose @SerializedName("next_available_at") val nextAvailableAtData: TextData?,
    @Expose @SerializedName("section_count") val sectionCount: Int?,
    @Expose @SerializedName("layout_type") val layoutType: String?,
    @Expose @SerializedName("cta") val cta: BCtaData?,
    @Expose @SerializedName("visible_card") val visibleCard: Float?,
    @Expose @SerializedName("identity") val identificationData: IdentificationData?,
    @Expose @SerializedName("bg_color") val BgColor: ColorData?,
    @Expose
    @SerializedName("top_right_selectable_icon")
    val topRightSelectableIconData: SelectableIconData? = null,
    @Expose @SerializedName("product_state") val productState: ProductState? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("merchant_id") val merchantId: String? = null,
    @Expose @SerializedName("display_product_image") val displayProductImage: ImageData? = null,
    @Expose @SerializedName("product_card_style") val productCardStyle: ImageTextSnippetDataTypeAspirationCard.ProductStyle? = null,
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null,
    @Expose @SerializedName("rating") val rating: BRatingSnippetItemData? = null,
    @Expose @SerializedName("fixed_lines") val fixedLines: Int? = null,
    @Expose
    @SerializedName("default_brand_visibility")
    @TypeAnnotation
    val defaultBrandVisibility: String? = null,
    @Expose
    @SerializedName("default_rating_visibility")
    @TypeAnnotation
    val defaultRatingVisibility: String? = null,
    @Expose @SerializedName("ui_config") val uiConfig: BaseProductCardData.UIConfig? = null,
    @Expose @SerializedName("price_orientation") val priceOrientation: String? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("product_badges") val productBadges: List<BadgeData>? = null,
    @Expose @SerializedName("accessibility_info") val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("product_id") var productId: String? = null
) : UniversalRvData, Serializable, CuratedDataTransformer {
    // Reads only from the data argument, never from the receiver's own properties. One instance
    // can therefore convert any other ProductCardType3Data it is handed.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // Any other type, or null, ends the conversion with null rather than an exception.
        val productData = data as? ProductCardType3Data ?: return null
        // offer_tag_spacing is parsed only when present. A missing key passes null to the
        // constructor instead of calling parseScaledSpacing.
        val snippet = ImageTextSnippetDataTypeAspirationCard(
            productData.offerTagSpacing?.let { CommonUtils.parseScaledSpacing(it) },
            productData.displayProductImage,
            productData.productCardStyle
        )
        snippet.productId = productData.productId
        snippet.displayName = productData.nameData
        // Image and video go into one MediaContainer together, with either or both possibly null.
        snippet.mediaContainer =
            MediaContainer(imageData = productData.imageData, videoData = productData.video)
        // The plain variant text is wrapped as the textVariantData of a ProductVariant.
        // show_variant_dropdown is not copied onto the snippet here.
        snippet.variant = BaseProductCardData.ProductVariant(textVariantData = productData.variantData)
        snippet.mrpData = productData.mrpData
        snippet.normalPriceData = productData.normalPriceData
        snippet.offerTagData = productData.offerTagData
        snippet.merchantType = productData.merchantType
        snippet.clickAction = productData.clickAction
        snippet.secondaryClickActions = productData.secondaryClickActions
        // The span config exists only when section_count is given. For example, section_count 2
        // with layout_type "grid" gives SpanLayoutConfig.create(2, "grid"), while a missing
        // section_count leaves it null even if layout_type is set.
        snippet.spanLayoutConfig = productData.sectionCount?.let {
            SpanLayoutConfig.create(it, productData.layoutType)
        }
        snippet.bgColor = productData.BgColor
        snippet.identificationData = productData.identificationData
        snippet.bCtaData = productData.cta
        // The selectable icon is passed through applyGlobalAppStoreChanges before assignment, so
        // the snippet holds that call's result rather than the raw payload value.
        snippet.topRightSelectableIconData = productData.topRightSelectableIconData?.applyGlobalAppStoreChanges()
        snippet.groupActions = productData.groupActions
        // Notify-me actions are built from the identity id, which is null when identity is absent.
        snippet.notifyMeActions = CartUtils.buildNotifyMeActions(productData.identificationData?.id)
        snippet.productState = productData.productState
        snippet.merchantId = productData.merchantId
        snippet.rating = productData.rating
        snippet.stepperData = productData.stepperData
        // A BadgeContainerData is always created, even when product_badges is null, so the snippet
        // never holds a null container.
        snippet.badgeContainer = BaseProductCardData.BadgeContainerData(items = productData.productBadges)
        snippet.visibleCards = productData.visibleCard
        snippet.priceOrientation = productData.priceOrientation

        // Falls back to bg_image wrapped as an image media when bg_media is absent
        snippet.bgMedia = productData.bgMedia ?: productData.bgImageData?.let { Media("image", it) }
        snippet.border = productData.border
        // The integer radius is first resolved as a spacing dimension, with R.dimen.dimen_0 passed
        // as the second argument, and then converted through ResourceUtils.getDimension. A null
        // radius stays null.
        snippet.cornerRadius = productData.cornerRadius?.let {
            ResourceUtils.getDimension(ViewResourceExtensions.resolveSpacingDimen(it, R.dimen.dimen_0))
        }
        // Explicit accessibility_info wins. Otherwise the snippet's own defaultContentDescription
        // is read, after all the assignments above it.
        snippet.contentDescription = productData.contentDescription ?: snippet.defaultContentDescription
        // A full ui_config object takes priority, and the three loose fields are then ignored.
        // Without one, a UIConfig is assembled from them. For example, fixed_lines 2 with no
        // visibility keys gives UIConfig(fixedLines = 2, defaultBrandVisibility = null,
        // defaultRatingVisibility = null).
        snippet.uiConfig = productData.uiConfig ?: BaseProductCardData.UIConfig(
            fixedLines = productData.fixedLines,
            defaultBrandVisibility = productData.defaultBrandVisibility,
            defaultRatingVisibility = productData.defaultRatingVisibility
        )

        // Sync the snippet's quantities with the items currently in the cart
        CartManager.cartItems.value?.let {
            // Runs only when the cart LiveData already holds a value. The whole current item
            // collection is handed to the updater, so the snippet's stepper state reflects the
            // cart when the card first appears.
            ItemUpdaterHelper.triggerUpdates(snippet, ItemsQuantityUpdaterData(data = it))
        }
        // The returned snippet is a new object, separate from productData, apart from the nested
        // references copied into it.
        return snippet
    }
}

/*
 * Represents one product as read from JSON by Gson, and it can also be written with Java
 * serialization. Each constructor property binds one JSON key through @SerializedName. Four of
 * those properties also implement the interfaces the class declares, so secondary-action,
 * identification and template-tracking code can all read the same object. Every property is
 * nullable and has a default, so Kotlin also generates a no-argument constructor. When Gson uses
 * it, any key missing from the payload keeps its default: a payload without is_product_sold_out
 * gives isSoldOut false, not null. Variants nest as further Product objects inside variantInfo.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.RawTrackingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones such as atcActions, imageUrl and identificationData. Changing one of those while the object
 * sits in a hash-based set or map changes its hash. The old list-shaped atc_actions and
 * rfc_actions sit beside the StepperActions read from the _v2 keys. The singular and plural level0
 * and level1 category keys fill separate lists. Because type and the values of additionalInfo are
 * typed as Any, Gson fills them with its generic forms: a JSON number arrives as a Double and a
 * JSON object as a map.
 */
data class Product(
    @SerializedName("atc_actions") @Expose val deprecatedAtcActions: List<ActionItemData>? = null,
    @SerializedName("rfc_actions") @Expose val deprecatedRfcActions: List<ActionItemData>? = null,
    @SerializedName("atc_actions_v2") @Expose var atcActions: StepperActions? = null,
    @SerializedName("rfc_actions_v2") @Expose var rfcActions: StepperActions? = null,
    @Expose @SerializedName("notify_me_actions") val notifyMeActions: List<ActionItemData>? = null,
    @SerializedName("product_offer_strip") @Expose val productOfferModel: ProductOfferModel? = null,
    @SerializedName("is_product_sold_out") @Expose val isSoldOut: Boolean? = false,
    @SerializedName("maximum_no_of_lines") @Expose val titleMaxLine: Int? = null,
    @Expose @SerializedName("attribute_collection") val attributeCollection: List<ProductAttribute>? = null,
    @Expose @SerializedName("brand") val brand: String? = null,
    @Expose @SerializedName("share_info") val shareInfo: ShareInfoLink? = null,
    @Expose @SerializedName("categories") val categories: List<Category>? = null,
    @Expose @SerializedName("default_product_id") var defaultProductId: Int? = null,
    @Expose @SerializedName("discount") val discount: Int? = null,
    @Expose @SerializedName("eta_tag") val etaTag: EtaTag? = null,
    @Expose @SerializedName("group_id") val groupId: Int? = null,
    @Expose @SerializedName("has_details") val hasDetails: Boolean? = null,
    @Expose @SerializedName("image_scale") val imageScale: Double? = null,
    @Expose @SerializedName("image_url") var imageUrl: String? = null,
    @Expose @SerializedName("tag_image_url") var tagImageUrl: String? = null,
    @SerializedName("image_border_data") @Expose var imageBorderData: Border? = null,
    @SerializedName("image_border") @Expose var imageBorder: ColorData? = null,
    @Expose @SerializedName("video_info") var videoUrl: VideoInfo? = null,
    @Expose @SerializedName("assets") val assets: List<Asset>? = null,
    @Expose @SerializedName("images") val images: List<String>? = null,
    @Expose @SerializedName("inventory") val inventory: Int? = null,
    @Expose @SerializedName("availability_status") val availabilityStatus: String? = null,
    @Expose @SerializedName("leaf_category") val leafCategory: Category? = null,
    @Expose @SerializedName("level0_categories") val level0Categories: List<Category>? = null,
    @Expose @SerializedName("level0_category") val level0Category: List<Category>? = null,
    @Expose @SerializedName("level1_categories") val level1Categories: List<Category>? = null,
    @Expose @SerializedName("level1_category") val level1Category: List<Category>? = null,
    @Expose @SerializedName("sliding_images") val slidingImage: List<String>? = null,
    @Expose @SerializedName("options") val options: List<VariantOption>? = null,
    @Expose @SerializedName("level1_sub_categories") val level1SubCategories: List<Subcategory>? = null,
    @Expose @SerializedName("line_1") val line1: String? = null,
    @Expose @SerializedName("line_2") val line2: String? = null,
    @Expose @SerializedName("mapping_id") val mappingId: Int? = null,
    @Expose @SerializedName("mrp") val mrp: Int? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("next_available_at") val nextAvailableAt: NextAvailableAt? = null,
    @Expose @SerializedName("offer") val offer: String? = null,
    @Expose @SerializedName("pl_flag") val plFlag: Boolean? = null,
    @Expose @SerializedName("price") val price: Double? = null,
    @Expose @SerializedName("pricing_comment") val pricingComment: String? = null,
    @Expose @SerializedName("product_badges") val productBadges: List<BadgeData>? = null,
    @Expose @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("milestone_id") @Expose val milestoneId: String? = null,
    @SerializedName("merchant_id") @Expose val merchantId: Int? = null,
    @SerializedName("product_tags") @Expose var productTags: List<ProductTag>? = null,
    @Expose @SerializedName("rating") val rating: RatingData? = null,
    @Expose @SerializedName("subcategories") val subcategories: List<Subcategory>? = null,
    @Expose @SerializedName("type") val type: Any? = null,
    @Expose @SerializedName("type_id") val typeId: Int? = null,
    @Expose @SerializedName("unit") val unit: String? = null,
    @Expose @SerializedName("unit_price") val unitPrice: Double? = null,
    @Expose @SerializedName("unit_type") val unitType: String? = null,
    @Expose @SerializedName("variant_info") val variantInfo: List<Product>? = null,
    @Expose @SerializedName("inventory_limit") val inventoryLimit: Int? = null,
    @Expose @SerializedName("shipment_id") val shipmentId: String? = null,
    @Expose @SerializedName("quantity") val quantity: Int? = null,
    @Expose @SerializedName("available_quantity") val availableQuantity: Int? = null,
    @Expose @SerializedName("unavailable_quantity") val unavailableQuantity: Int? = null,
    @Expose @SerializedName("merchant_type") val merchantType: String? = null,
    @Expose @SerializedName("cta") var cta: BCtaData? = null,
    @Expose @SerializedName("inventory_text") val inventoryText: TextData? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    @Expose @SerializedName("additional_info") val additionalInfo: HashMap<String, Any?>? = null,
    @Expose @SerializedName("favourite_data") val favouriteData: SelectableIconData? = null,
    @Expose @SerializedName("highlights_data") val highlightsData: HighlightsDataCollection? = null,
    @Expose @SerializedName("brands_data") val brandsData: BrandsData? = null,
    @Expose @SerializedName("category_video_info") val categoryAssetInfo: Asset? = null,
    @Expose @SerializedName("overlay_badges") val overlayBadgeData: List<OverlayBadgeData>? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("gradient_hex_colors") val gradientHexColorList: List<String>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("template_id") override val templateId: String? = null,
    @Expose @SerializedName("cart_type") val cartType: CartType? = null,
    @Expose @SerializedName("pdp_type") val pdpType: String? = null,
    @Expose @SerializedName("tracking") override val tracking: RawTrackingData? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @SerializedName("minimum_valid_quantity") @Expose val minimumValidQuantity: Int? = null,
    @SerializedName("attributes") @Expose val attributes: Attributes? = null,
    @SerializedName("bundle_data") @Expose val bundleData: BundleData? = null,
) : Serializable, SecondaryActionsProvider, IdentificationDataHolder, ITemplateTracking

/*
 * Describes a product card snippet that Gson fills from a JSON response, with runtime-only state
 * held beside the parsed fields. The keyed fields come from @SerializedName and @Expose, while
 * parentProduct, spanLayoutConfig and spacingConfiguration are set in code. As a form field,
 * getValidity checks the rules against the stepper count, and isValid and formFieldState hold the
 * state the form records. defaultContentDescription builds a spoken summary from the brand, name,
 * variant, price and offer fields. Nested Serializable classes model the variant, pricing,
 * unavailable-state, UI-config and badge-container payloads.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcard

import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.base.data.rules.SelectionRuleData
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.models.VariantData
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductOfferModel
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.surround
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Abstract base for concrete card types; subclasses may override productId and overlayBadgeData,
 * which are open, while the interface members below are overridden here with response-bound
 * values.
 */
abstract class BaseProductCardData :
    InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    SpacingConfigurationHolder,
    IFormValidatable {

    /*
     *  To context this data model with the parent product.
     * */
    var parentProduct: Product? = null

    @SerializedName("product_id")
    @Expose
    open var productId: String? = null

    @SerializedName("group_id")
    @Expose
    var groupId: Int? = null

    @SerializedName("merchant_id")
    @Expose
    var merchantId: String? = null

    @SerializedName("merchant_type")
    @Expose
    var merchantType: String? = null

    @SerializedName("display_name")
    @Expose
    var displayName: TextData? = null

    @SerializedName("media_container")
    @Expose
    var mediaContainer: MediaContainer? = null

    @SerializedName("variant")
    @Expose
    var variant: ProductVariant? = null

    @SerializedName("stepper_data_v2")
    @Expose
    var stepperData: StepperData? = null

    @SerializedName("top_right_selectable_icon")
    @Expose
    var topRightSelectableIconData: SelectableIconData? = null

    @SerializedName("bg_media")
    @Expose
    var bgMedia: Media? = null

    /**
     * Gson fills this field from either the "normal_price" key or the older "price" key.
     */
    @SerializedName(value = "normal_price", alternate = ["price"])
    @Expose
    var normalPriceData: TextData? = null

    @SerializedName("inventory_text")
    @Expose
    var inventoryText: TextData? = null

    @SerializedName("mrp")
    @Expose
    var mrpData: TextData? = null

    /**
     * Total MRP and total price use the PricingData wrapper, so their text sits under a nested
     * "value" object rather than directly as TextData like mrpData.
     */
    @SerializedName("total_mrp")
    @Expose
    var totalMrpData: PricingData? = null

    @SerializedName("total_price")
    @Expose
    var totalNormalPriceData: PricingData? = null

    @SerializedName("product_state")
    @Expose
    var productState: ProductState? = null

    @SerializedName("promo_offer_text")
    @Expose
    var promoOfferText: MarkdownTextData? = null

    @SerializedName("next_available_at")
    @Expose
    var nextAvailableAtData: TextData? = null

    @SerializedName("cta")
    @Expose
    var bCtaData: BCtaData? = null

    @SerializedName("product_offer_strip")
    @Expose
    var productOfferStripData: ProductOfferModel? = null

    @SerializedName("offer_tag")
    @Expose
    var offerTagData: TagData? = null

    @SerializedName("overlay_badges")
    @Expose
    open var overlayBadgeData: List<OverlayBadgeData>? = null

    @SerializedName("badge_container")
    @Expose
    var badgeContainer: BadgeContainerData? = null

    @SerializedName("eta_tag")
    @Expose
    var etaTagData: TagData? = null

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null

    @SerializedName("elevation")
    @Expose
    var elevation: Float? = null

    @SerializedName("card_bg_gradient")
    @Expose
    var cardBackgroundGradient: GradientColorData? = null

    @SerializedName("progress_bar")
    @Expose
    var progressData: ProgressData? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    @SerializedName("show_border")
    @Expose
    var showBorder: Boolean? = null

    @SerializedName("animation_type")
    @Expose
    var clickAnimation: AnimationType? = null

    @SerializedName("show_click_animation")
    @Expose
    var showClickAnimation: Boolean? = null

    @SerializedName("ui_config")
    @Expose
    var uiConfig: UIConfig? = null

    @SerializedName("rating")
    @Expose
    var rating: BRatingSnippetItemData? = null

    @SerializedName("brand_name")
    @Expose
    var brandName: TextData? = null

    @SerializedName("top_right_icon")
    var topRightIcon: IconData? = null

    @SerializedName("unavailable_state_config")
    @Expose
    var unavailableStateConfig: UnavailableStateConfig? = null

    @SerializedName("group_actions")
    @Expose
    var groupActions: GroupActions? = null

    @SerializedName("secondary_click_actions")
    @Expose
    override var secondaryClickActions: List<ActionItemData>? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("rules")
    @Expose
    override var rules: List<RuleModel>? = null

    @SerializedName("form_id")
    @Expose
    override var formId: String? = null

    /**
     * Starts as false when the object is built, but the type allows null, so readers must still
     * handle a null value.
     */
    @SerializedName("is_product_sold_out")
    @Expose
    var isSoldOut: Boolean? = false

    @SerializedName("is_loading")
    @Expose
    var isLoading: Boolean? = null

    @SerializedName("notify_me_actions")
    @Expose
    var notifyMeActions: List<ActionItemData>? = null

    @SerializedName("price_orientation")
    @Expose
    var priceOrientation: String? = null

    /**
     * Raw inventory count as sent, kept separately from inventoryText, which is the display
     * string.
     */
    @SerializedName("inventory")
    @Expose
    var inventory: Int? = null

    /**
     * Layout and spacing settings for the list host carry no response key and are assigned by code
     * after parsing.
     */
    override var spanLayoutConfig: SpanLayoutConfig? = null

    override var spacingConfiguration: SpacingConfiguration? = null

    // Valid only when every rule is a selection rule satisfied by the current stepper count
    override fun getValidity(): Boolean {
        // A null rules list makes the card invalid, but an empty list skips the loop and returns
        // true, so no rules means valid.
        for (rule in rules ?: return false) {
            val ruleData = rule.data

            // Only a selection rule can pass; it receives whether the stepper count is positive,
            // e.g. count 2 gives true and count 0 gives false.
            if (ruleData is SelectionRuleData) {
                if (!ruleData.getValidity(intOrZero(stepperData?.count) > 0)) {
                    return false
                }
            } else {
                // Any rule whose data is not a SelectionRuleData fails the card at once, whatever
                // the stepper count.
                return false
            }
        }

        // Reached only when every rule passed its check or the list was empty.
        return true
    }

    /**
     * This stored flag is separate from getValidity(): it changes only when a caller records a
     * result and starts false, so the card reports invalid until then.
     */
    override var isValid: Boolean = false

    /**
     * Starts as "none" and is assigned by whatever code tracks the form field's state.
     */
    override var formFieldState: String = "none"

    /**
     * Rebuilt on every read, so it reflects the current field values with no caching.
     */
    val defaultContentDescription: AccessibilityVoiceOverData
        get() {
            val brandText = brandName?.text
            val productNameText = displayName?.text
            // Each optional part goes through surround with a spoken label; price passes its label
            // as prefix, while variant and offer pass theirs positionally.
            val variantText = variant?.textVariantData?.text.surround("quantity")
            val priceText = normalPriceData?.text.surround(prefix = "rupees")
            val offerText = offerTagData?.tagText?.text.surround(", offer")

            // Order here fixes the spoken order: brand, name, variant, price, then offer.
            val descList = listOf(
                brandText,
                productNameText,
                variantText,
                priceText,
                offerText
            )
                .filterNot { it.isNullOrEmpty() }

            val desc = descList.joinToString(separator = " ")

            return AccessibilityVoiceOverData(desc)
        }

    /**
     * variantList has no serialized key and is typed List<Any>, so the response does not fill it;
     * code assigns it.
     */
    data class ProductVariant(
        @SerializedName("variant")
        @Expose
        var textVariantData: TextData? = null,

        @SerializedName("image_text_variant")
        @Expose
        var imageTextVariantData: VariantData? = null,

        @SerializedName("show_variant_dropdown")
        @Expose
        var showVariantDropdown: Boolean? = null,

        var variantList: List<Any>? = null,
    ) : Serializable

    /**
     * Wrapper that reads its text from a nested "value" key, used for the two total-price fields.
     */
    data class PricingData(
        @SerializedName("value")
        @Expose
        var value: TextData? = null,
    ) : Serializable

    /**
     * Content for the unavailable state: a type string plus the text, image and click actions
     * shown with it, all nullable.
     */
    data class UnavailableStateConfig(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        @SerializedName("text")
        @Expose
        val text: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @Expose
        @SerializedName("click_actions")
        val clickActions: List<ActionItemData>? = null,
    ) : Serializable

    /**
     * Display defaults for the card. fixedLines caps text lines, and the visibility fields and the
     * rating config are tagged with TypeAnnotation.
     */
    data class UIConfig(
        @SerializedName("fixed_lines")
        @Expose
        val fixedLines: Int? = null,
        @SerializedName("default_brand_visibility")
        @Expose
        @TypeAnnotation
        val defaultBrandVisibility: String? = null,
        @SerializedName("default_rating_visibility")
        @Expose
        @TypeAnnotation
        val defaultRatingVisibility: String? = null,
        @SerializedName("default_rating_config")
        @Expose
        @TypeAnnotation
        val defaultRatingConfig: BRatingSnippetItemData? = null,
        @SerializedName("default_badge_visibility")
        @Expose
        @TypeAnnotation
        var defaultBadgeVisibility: String? = null,
    ) : Serializable

    /**
     * Groups badge items with their alignment and background gradient; every field is nullable and
     * read-only once parsed.
     */
    data class BadgeContainerData(
        @SerializedName("items")
        @Expose
        val items: List<BadgeData>? = null,
        @SerializedName("alignment")
        @Expose
        val alignment: String? = null,
        @SerializedName("bg_gradient")
        @Expose
        val bgGradient: GradientColorData? = null,
    ) : Serializable
}

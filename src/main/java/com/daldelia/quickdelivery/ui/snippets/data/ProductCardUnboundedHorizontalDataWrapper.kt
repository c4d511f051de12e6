/*
 * Holds one horizontal product card snippet as read from a JSON payload, with Gson mapping each
 * annotated constructor property to its key. transformToCuratedData turns this payload into a
 * ProductCardUnboundedHorizontalData view model. It copies most fields as they are and derives a
 * few others: the media container, the variant wrapper, the background gradient, the notify-me
 * actions and a fallback UI config. Its last step syncs the stepper with the current cart
 * contents. As a form field, the card counts as valid only while its stepper count is above zero.
 * equals, hashCode and toString are written out by hand over the same set of constructor
 * properties.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedHorizontal.ProductCardUnboundedHorizontalData
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.spacingToPx
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property except isValid and formFieldState carries Gson's Expose and SerializedName
 * annotations. Nearly all properties are nullable and default to null, so a payload key that is
 * absent leaves its field null rather than failing. padding, isValid and formFieldState are vars,
 * so they can change after construction.
 */
data class ProductCardUnboundedHorizontalDataWrapper(
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,

    @Expose
    @SerializedName("name")
    val nameData: TextData?,

    @Expose
    @SerializedName("variant")
    val variantData: TextData?,

    @Expose
    @SerializedName("mrp")
    val mrpData: TextData?,

    @Expose
    @SerializedName("normal_price")
    val normalPriceData: TextData?,

    @Expose
    @SerializedName("offer_tag")
    val offerTagData: TagData?,

    @Expose
    @SerializedName("inventory")
    val inventory: Int?,

    @Expose
    @SerializedName("stepper_data_v2")
    val stepperData: StepperData?,

    @Expose
    @SerializedName("merchant_type")
    val merchantType: String?,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,

    @Expose
    @SerializedName("group_actions")
    val groupActions: GroupActions? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData?>?,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int?,

    @Expose
    @SerializedName("elevation")
    val elevation: Int?,

    @Expose
    @SerializedName("visible_card")
    val visibleCard: Float?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,

    @Expose
    @SerializedName("inventory_text")
    val inventoryText: TextData? = null,

    @Expose
    @SerializedName("gradient_hex_colors")
    val gradientHexColorList: List<String?>? = null,

    @Expose
    @SerializedName("animation_type")
    val clickAnimation: AnimationType? = null,

    @Expose
    @SerializedName("group_id")
    val groupId: Int? = null,

    @Expose
    @SerializedName("top_right_selectable_icon")
    val topRightSelectableIconData: SelectableIconData? = null,

    @Expose
    @SerializedName("product_state")
    val productState: ProductState? = null,

    @Expose
    @SerializedName("rating")
    val rating: BRatingSnippetItemData? = null,

    @Expose
    @SerializedName("fixed_lines")
    val fixedLines: Int? = null,

    @Expose
    @SerializedName("default_brand_visibility")
    @TypeAnnotation
    val defaultBrandVisibility: String? = null,

    @Expose
    @SerializedName("default_rating_visibility")
    @TypeAnnotation
    val defaultRatingVisibility: String? = null,

    @Expose
    @SerializedName("ui_config")
    val uiConfig: BaseProductCardData.UIConfig? = null,

    @Expose
    @SerializedName("merchant_id")
    val merchantId: String? = null,

    @Expose
    @SerializedName("default_rating_config")
    val defaultRatingConfig: BRatingSnippetItemData? = null,

    @Expose
    @SerializedName("image_border_color")
    val imageBorderColor: ColorData? = null,

    @Expose
    @SerializedName("product_id")
    val productId: String? = null,

    @Expose
    @SerializedName("padding")
    var padding: String? = null,

    @Expose
    @SerializedName("form_id")
    override val formId: String? = null,

    @Expose
    @SerializedName("rules")
    override val rules: List<RuleModel>? = null,

    override var isValid: Boolean = false,

    override var formFieldState: String = "none"
) : BaseSnippetData(), UniversalRvData, Serializable, CuratedDataTransformer, IFormValidatable {
    // Builds a new curated object from the argument and returns null if the argument is not this
    // wrapper type, so callers can pass any UniversalRvData. The result is a fresh object, and the
    // fields are assigned in order so that the cart sync at the end sees a complete stepper.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        if (data !is ProductCardUnboundedHorizontalDataWrapper) return null
        // The padding string is parsed into a padding config and passed to the constructor; a null
        // padding passes null.
        val horizontalData = ProductCardUnboundedHorizontalData(padding?.parsePaddingConfig())
        // The image and its corner radius travel together in one media container rather than as
        // separate fields.
        horizontalData.mediaContainer = MediaContainer(
            imageData = data.imageData,
            cornerRadius = data.cornerRadius
        )
        horizontalData.displayName = data.nameData
        // The variant text is always wrapped in a ProductVariant, so the result has a variant
        // object even when variantData is null.
        horizontalData.variant = BaseProductCardData.ProductVariant(data.variantData)
        horizontalData.mrpData = data.mrpData
        horizontalData.normalPriceData = data.normalPriceData
        horizontalData.offerTagData = data.offerTagData
        horizontalData.merchantType = data.merchantType
        // Null entries are dropped, but a null list stays null: for example [a, null, b] becomes
        // [a, b].
        horizontalData.secondaryClickActions = data.secondaryClickActions?.filterNotNull()
        // The payload gives elevation in spacing units, and spacingToPx converts it to pixels for
        // the view.
        horizontalData.elevation = data.elevation.spacingToPx()
        // The click animation flag is forced on for every card, whatever the payload says.
        horizontalData.showClickAnimation = true
        horizontalData.bgColor = data.bgColor
        horizontalData.identificationData = data.identificationData
        horizontalData.clickAction =  data.clickAction
        horizontalData.inventoryText = data.inventoryText
        // The list of hex strings is turned into gradient colour data for the card background.
        horizontalData.cardBackgroundGradient = ViewBackgroundUtils.buildGradientColorData(data.gradientHexColorList)
        horizontalData.clickAnimation = data.clickAnimation
        horizontalData.groupId = data.groupId
        // The selectable icon is passed through applyGlobalAppStoreChanges first; a null icon
        // stays null through the safe call.
        horizontalData.topRightSelectableIconData = data.topRightSelectableIconData?.applyGlobalAppStoreChanges()
        horizontalData.groupActions = data.groupActions
        // Notify-me actions are keyed by the identification id; when identificationData is null, a
        // null id is passed.
        horizontalData.notifyMeActions = CartUtils.buildNotifyMeActions(data.identificationData?.id)
        horizontalData.productState = data.productState
        horizontalData.rating = data.rating
        // A ui_config object in the payload takes precedence over the four flat fields. Without
        // one, for example, fixed_lines 2 gives UIConfig(fixedLines = 2, ...) together with the
        // brand and rating visibility and the rating config.
        horizontalData.uiConfig = data.uiConfig ?: BaseProductCardData.UIConfig(
            fixedLines = data.fixedLines,
            defaultBrandVisibility = data.defaultBrandVisibility,
            defaultRatingVisibility = data.defaultRatingVisibility,
            defaultRatingConfig = data.defaultRatingConfig
        )
        horizontalData.merchantId = data.merchantId
        horizontalData.stepperData = data.stepperData
        // The single visible_card value feeds the plural visibleCards property.
        horizontalData.visibleCards = data.visibleCard
        // Falls back to the curated object's own default description when the payload has none.
        horizontalData.contentDescription = data.contentDescription ?: horizontalData.defaultContentDescription
        horizontalData.productId = data.productId
        horizontalData.topRadius = data.topRadius
        horizontalData.bottomRadius = data.bottomRadius
        horizontalData.formId = data.formId
        horizontalData.rules = data.rules
        // Form state on the curated object always starts as invalid with state "none", whatever
        // this wrapper's isValid and formFieldState hold.
        horizontalData.isValid = false
        horizontalData.formFieldState = "none"

        // Sync the stepper quantities with the items already in the cart
        CartManager.cartItems.value?.let { cartItems ->
            ItemUpdaterHelper.triggerUpdates(
                horizontalData,
                ItemsQuantityUpdaterData(cartItems)
            )
        }
        // The cart sync above runs only when the cart's live value is non-null. It comes after
        // stepperData is assigned, so the quantities from cart items are applied to this card's
        // stepper rather than being overwritten by it.
        return horizontalData
    }

    // Valid only when the stepper count is positive. A null stepperData or a null count becomes 0
    // through intOrZero and gives false, while a count of 3 gives true.
    override fun getValidity(): Boolean = stepperData?.count.intOrZero() > 0

    // Folds each constructor property into the hash with the usual multiplier of 31, in
    // declaration order. Calling hashCode on a null value yields 0 in Kotlin, so nullable fields
    // need no checks. Because padding, isValid and formFieldState are vars, the hash follows their
    // current values. Fields not declared in this constructor, such as identificationData,
    // contentDescription, topRadius and bottomRadius, are not included.
    override fun hashCode(): Int {
        var result = imageData.hashCode()
        result = 31 * result + nameData.hashCode()
        result = 31 * result + variantData.hashCode()
        result = 31 * result + mrpData.hashCode()
        result = 31 * result + normalPriceData.hashCode()
        result = 31 * result + offerTagData.hashCode()
        result = 31 * result + inventory.hashCode()
        result = 31 * result + stepperData.hashCode()
        result = 31 * result + merchantType.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + groupActions.hashCode()
        result = 31 * result + secondaryClickActions.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + visibleCard.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + inventoryText.hashCode()
        result = 31 * result + gradientHexColorList.hashCode()
        result = 31 * result + clickAnimation.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + topRightSelectableIconData.hashCode()
        result = 31 * result + productState.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + fixedLines.hashCode()
        result = 31 * result + defaultBrandVisibility.hashCode()
        result = 31 * result + defaultRatingVisibility.hashCode()
        result = 31 * result + uiConfig.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + defaultRatingConfig.hashCode()
        result = 31 * result + imageBorderColor.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + padding.hashCode()
        result = 31 * result + formId.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + isValid.hashCode()
        result = 31 * result + formFieldState.hashCode()
        return result
    }

    // Compares exactly the properties hashed above, so equal objects always hash alike. A property
    // added to the constructor must be added here and in hashCode together. Fields from outside
    // this constructor, such as identificationData or contentDescription, do not affect equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCardUnboundedHorizontalDataWrapper) return false

        if (imageData != other.imageData) return false
        if (nameData != other.nameData) return false
        if (variantData != other.variantData) return false
        if (mrpData != other.mrpData) return false
        if (normalPriceData != other.normalPriceData) return false
        if (offerTagData != other.offerTagData) return false
        if (inventory != other.inventory) return false
        if (stepperData != other.stepperData) return false
        if (merchantType != other.merchantType) return false
        if (clickAction != other.clickAction) return false
        if (groupActions != other.groupActions) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (elevation != other.elevation) return false
        if (visibleCard != other.visibleCard) return false
        if (bgColor != other.bgColor) return false
        if (inventoryText != other.inventoryText) return false
        if (gradientHexColorList != other.gradientHexColorList) return false
        if (clickAnimation != other.clickAnimation) return false
        if (groupId != other.groupId) return false
        if (topRightSelectableIconData != other.topRightSelectableIconData) return false
        if (productState != other.productState) return false
        if (rating != other.rating) return false
        if (fixedLines != other.fixedLines) return false
        if (defaultBrandVisibility != other.defaultBrandVisibility) return false
        if (defaultRatingVisibility != other.defaultRatingVisibility) return false
        if (uiConfig != other.uiConfig) return false
        if (merchantId != other.merchantId) return false
        if (defaultRatingConfig != other.defaultRatingConfig) return false
        if (imageBorderColor != other.imageBorderColor) return false
        if (productId != other.productId) return false
        if (padding != other.padding) return false
        if (formId != other.formId) return false
        if (rules != other.rules) return false
        if (isValid != other.isValid) return false
        if (formFieldState != other.formFieldState) return false

        return true
    }

    // Prints every constructor property by name in declaration order, matching the fields used by
    // equals and hashCode.
    override fun toString(): String {
        return "ProductCardUnboundedHorizontalDataWrapper(" + "imageData=" + imageData + ", nameData=" + nameData + ", variantData=" + variantData + ", mrpData=" + mrpData + ", normalPriceData=" + normalPriceData + ", offerTagData=" + offerTagData + ", inventory=" + inventory + ", stepperData=" + stepperData + ", merchantType=" + merchantType + ", clickAction=" + clickAction + ", groupActions=" + groupActions + ", secondaryClickActions=" + secondaryClickActions + ", cornerRadius=" + cornerRadius + ", elevation=" + elevation + ", visibleCard=" + visibleCard + ", bgColor=" + bgColor + ", inventoryText=" + inventoryText + ", gradientHexColorList=" + gradientHexColorList + ", clickAnimation=" + clickAnimation + ", groupId=" + groupId + ", topRightSelectableIconData=" + topRightSelectableIconData + ", productState=" + productState + ", rating=" + rating + ", fixedLines=" + fixedLines + ", defaultBrandVisibility=" + defaultBrandVisibility + ", defaultRatingVisibility=" + defaultRatingVisibility + ", uiConfig=" + uiConfig + ", merchantId=" + merchantId + ", defaultRatingConfig=" + defaultRatingConfig + ", imageBorderColor=" + imageBorderColor + ", productId=" + productId + ", padding=" + padding + ", formId=" + formId + ", rules=" + rules + ", isValid=" + isValid + ", formFieldState=" + formFieldState + ")"
    }

}

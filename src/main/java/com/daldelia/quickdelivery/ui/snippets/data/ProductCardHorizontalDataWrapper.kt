/*
 * Holds a product card as it arrives in JSON and turns it into the horizontal product card that
 * the list displays. Gson fills the fields from the serialized names. transformToCuratedData
 * copies them into a new ProductCardHorizontalData: some through its constructor, the rest by
 * assignment. Finally it applies the cart snapshot held by CartManager at that moment. The result
 * depends on the argument passed in, not on the instance the method is called on.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStates
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.OfferGradientData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.ProductCardHorizontalData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Some keys accept two JSON names: "left_image" or "image" fill imageData, and "price" or
 * "normal_price" fill normalPriceData. Every field may be null when its key is absent.
 * groupActions, identificationData and productId are vars, so they can change after parsing.
 */
data class ProductCardHorizontalDataWrapper(
    @SerializedName("inventory")
    @Expose
    val inventory: Int? = null,

    @SerializedName("inventory_limit")
    @Expose
    val inventoryLimit: Int? = null,

    @SerializedName(value = "left_image", alternate = ["image"])
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("secondary_title")
    @Expose
    val secondaryTitle: TextData? = null,

    @SerializedName(value = "price", alternate = ["normal_price"])
    @Expose
    val normalPriceData: TextData? = null,

    @SerializedName("mrp")
    @Expose
    val mrpData: TextData? = null,

    @SerializedName("unit_price")
    @Expose
    val unitPrice: TextData? = null,

    @SerializedName("save_price")
    @Expose
    val savingPriceText: TextData? = null,

    @SerializedName("bottom_strip_data")
    @Expose
    val bottomStripData: CustomStripData? = null,

    @SerializedName("receiver_strip_states")
    @Expose
    val receiverStripStates: ReceiverStripStates? = null,

    @SerializedName("offer_tag")
    @Expose
    val offerTagData: TagData? = null,

    @SerializedName("offer")
    @Expose
    val offer: OfferGradientData? = null,

    @SerializedName("product_badges")
    @Expose
    val productBadges: List<BadgeData>? = null,

    @SerializedName("atc_actions_v2")
    @Expose
    val atcActions: StepperActions? = null,

    @SerializedName("rfc_actions_v2")
    @Expose
    val rfcActions: StepperActions? = null,

    @SerializedName("bundle_text")
    @Expose
    val bundleText: TextData? = null,

    @SerializedName("group_id")
    @Expose
    val groupId: Int? = null,

    @SerializedName("group_actions")
    @Expose
    var groupActions: GroupActions? = null,

    @SerializedName("identity")
    @Expose
    var identificationData: IdentificationData? = null,

    @SerializedName("stepper_data_v2")
    @Expose
    val stepperData: StepperData? = null,

    @SerializedName("overlay_badges")
    @Expose
    val overlayBadgeData: List<OverlayBadgeData>? = null,

    @SerializedName("accessibility_info")
    @Expose
    val contentDescription: AccessibilityVoiceOverData? = null,

    @SerializedName("product_id")
    @Expose
    var productId: String? = null
): UniversalRvData, Serializable, CuratedDataTransformer {
    // Returns null when the argument is null or is not a ProductCardHorizontalDataWrapper.
    // Otherwise it returns a new ProductCardHorizontalData built from the argument's fields, not
    // from this instance's.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        return (data as? ProductCardHorizontalDataWrapper)?.let {
            // Only these eight fields go through the constructor. The rest are assigned in the
            // apply block, where the bare names refer to the new card's properties.
            ProductCardHorizontalData(
                inventoryLimit = it.inventoryLimit,
                title = it.title,
                secondaryTitle = it.secondaryTitle,
                unitPrice = it.unitPrice,
                savingPriceText = it.savingPriceText,
                receiverStripStates = it.receiverStripStates,
                offer = it.offer,
                bundleText = it.bundleText
            ).apply {
                // The image always goes in a new MediaContainer as its image, so a null imageData
                // still yields a non-null container.
                mediaContainer = MediaContainer(
                    imageData = it.imageData
                )
                inventory = it.inventory
                normalPriceData = it.normalPriceData
                mrpData = it.mrpData
                offerTagData = it.offerTagData
                // A container is always created, even when productBadges is null, so the card gets
                // a BadgeContainerData whose items may be null.
                badgeContainer = BaseProductCardData.BadgeContainerData(
                    items = it.productBadges
                )
                groupId = it.groupId
                identificationData = it.identificationData
                overlayBadgeData = it.overlayBadgeData
                groupActions = it.groupActions
                stepperData = it.stepperData
                // An accessibility_info from the JSON takes precedence, and
                // defaultContentDescription is used only when that key was missing or null.
                contentDescription = it.contentDescription ?: defaultContentDescription
                productId = it.productId

                // Apply the current cart quantities to the card
                val cartItems: List<CartItemData>? = CartManager.cartItems.value
                // Reads the current value of the cart once, so the card reflects the cart as it is
                // at transform time. When the cart value is still null, this step is skipped and
                // the card keeps the values copied above.
                if (cartItems != null) {
                    // This runs after every field has been set, so the helper receives a card that
                    // already holds the copied identifiers and stepper data alongside the cart
                    // items.
                    ItemUpdaterHelper.triggerUpdates(this, ItemsQuantityUpdaterData(cartItems))
                }
            }
        }
    }
}

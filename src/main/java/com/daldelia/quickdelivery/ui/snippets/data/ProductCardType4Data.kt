/*
 * Holds a product card with image or video as parsed from server JSON, where each field's JSON key
 * comes from its SerializedName annotation, and turns it into a VideoProductCardData for display.
 * Conversion runs through transformToCuratedData, which copies this record's values onto the
 * display model's media, base product card and stepper fields. It then reads the shared cart state
 * in CartManager and pushes the current quantities onto the new card, so the result depends on
 * what the cart holds at the moment of conversion.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard.VideoProductCardData
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * Constructor parameters that have defaults may be left out when the class is built from Kotlin
 * code. Those without defaults, such as imageData and nameData, must be passed explicitly, even
 * where null is allowed.
 */
data class ProductCardType4Data(
    @SerializedName("video_data")
    @Expose
    val video: NetworkVideoData? = null,

    @SerializedName("show_product_details")
    @Expose
    val showProductDetails: Boolean = true,

    @SerializedName("bg_color")
    @Expose
    val cardBackgroundColor: String? = null,

    // Media Container Fields
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,

    // BaseProductCardData Fields
    @SerializedName("name")
    @Expose
    val nameData: TextData,

    @SerializedName("name_layout_config")
    @Expose
    val nameLayoutConfigData: LayoutConfigData? = null,

    @SerializedName("variant")
    @Expose
    val variantData: TextData?,

    @SerializedName("variant_layout_config")
    @Expose
    val variantLayoutConfigData: LayoutConfigData? = null,

    @SerializedName("show_variant_dropdown")
    @Expose
    val showVariantDropdown: Boolean?,

    @SerializedName("mrp")
    @Expose
    val mrpData: TextData?,

    @SerializedName("normal_price")
    @Expose
    val normalPriceData: TextData?,

    @SerializedName("offer_tag")
    @Expose
    val offerTagData: TagData?,

    @SerializedName("inventory")
    @Expose
    val inventory: Int?,

    @SerializedName("stepper_data_v2")
    @Expose
    val stepperData: StepperData?,

    @SerializedName("eta_tag")
    @Expose
    val etaTagData: TagData?,

    @SerializedName("merchant_type")
    @Expose
    val merchantType: String?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,

    @SerializedName("group_actions")
    @Expose
    val groupActions: GroupActions? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>?,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int?,

    @SerializedName("elevation")
    @Expose
    val elevation: Int?,

    @SerializedName("show_border")
    @Expose
    val showBorder: Boolean?,

    @SerializedName("next_available_at")
    @Expose
    val nextAvailableAtData: TextData?,

    @SerializedName("section_count")
    @Expose
    val sectionCount: Int?,

    @SerializedName("layout_type")
    @Expose
    val layoutType: String?,

    @SerializedName("cta")
    @Expose
    val cta: BCtaData?,

    @SerializedName("visible_card")
    @Expose
    val visibleCard: Float?,

    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData?,

    @SerializedName("product_state")
    @Expose
    val productState: ProductState? = null,

    @SerializedName("merchant_id")
    @Expose
    val merchantId: String? = null,

    @SerializedName("product_id")
    @Expose
    val productId: String? = null
) : UniversalRvData, Serializable, CuratedDataTransformer {
    // Converts the argument, not the receiver. Any other UniversalRvData type, or null, returns
    // null, so callers get no card for input they do not recognize. Each call builds a new
    // VideoProductCardData.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // The as? check gives null for a foreign type, and let then skips the whole build.
        return (data as? ProductCardType4Data)?.let { convertedData ->
            VideoProductCardData(convertedData.showProductDetails, convertedData.cardBackgroundColor).apply {
                // MediaContainer Setup
                mediaContainer =
                    MediaContainer(
                        imageData = convertedData.imageData,
                        videoData = convertedData.video
                    )

                // BaseProductCardData Setup
                displayName = convertedData.nameData
                // The variant text is always wrapped, so variant is set to a ProductVariant even
                // when variantData is null.
                variant = BaseProductCardData.ProductVariant(convertedData.variantData)
                mrpData = convertedData.mrpData
                normalPriceData = convertedData.normalPriceData
                offerTagData = convertedData.offerTagData
                // The inventory count is copied as given, including null.
                inventory = convertedData.inventory
                etaTagData = convertedData.etaTagData
                merchantType = convertedData.merchantType
                clickAction = convertedData.clickAction
                groupActions = convertedData.groupActions
                secondaryClickActions = convertedData.secondaryClickActions
                identificationData = convertedData.identificationData
                // The JSON cta field is stored under the display model's bCtaData name.
                bCtaData = convertedData.cta
                // The notify-me actions are built from the identity id. That id is null when the
                // identity block is absent, and the null is still passed to the builder.
                notifyMeActions = CartUtils.buildNotifyMeActions(convertedData.identificationData?.id)
                productState = convertedData.productState
                merchantId = convertedData.merchantId
                stepperData = convertedData.stepperData
                // The singular visibleCard value feeds the plural visibleCards field.
                visibleCards = convertedData.visibleCard
                // The product id is set before the cart sync below, so the updater sees it.
                productId = convertedData.productId

                // This step runs last, after every field above is set, so the quantity updater
                // works on a fully populated card. When the cart has no value yet, no update is
                // made, and the stepper and other fields stay as copied from the server data.
                CartManager.cartItems.value?.let { cartItems ->
                    ItemUpdaterHelper.triggerUpdates(this, ItemsQuantityUpdaterData(cartItems))
                }
            }
        }
    }
}

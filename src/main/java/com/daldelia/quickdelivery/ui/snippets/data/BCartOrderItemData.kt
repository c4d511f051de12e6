/*
 * Turns a cart order item snippet from JSON into a product card that is kept in step with the
 * cart. Gson fills the annotated constructor fields, and some fields accept an alternate key.
 * `transformToCuratedData` then fills in missing CTA and stepper actions on the embedded `Product`
 * in place. It builds card data through `CartDataProvider` and copies this item's own texts and
 * styling over it. Last, it applies the current `CartManager` cart items so the card's quantities
 * match the cart.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.interaction.constants.ProductTriggerActions
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.utils.CartActions
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BCartOrderItemData(
    @Expose
    @SerializedName("image", alternate = ["product_image"])
    val imageData: ImageData?,

    @Expose
    @SerializedName("name")
    val nameData: TextData?,

    @Expose
    @SerializedName("variant", alternate = ["variant_text"])
    val variantData: TextData?,

    @Expose
    @SerializedName("mrp")
    val mrpData: TextData?,

    @Expose
    @SerializedName("normal_price")
    val normalPriceData: TextData?,

    @Expose
    @SerializedName("inventory")
    val inventory: Int?,

    @Expose
    @SerializedName("tag_image")
    val tagImageData: ImageData?,

    @Expose
    @SerializedName("product")
    val product: Product? = null,

    @Expose
    @SerializedName("hide_cta")
    val hideCta: Boolean?,

    @Expose
    @SerializedName("show_disable_state")
    val showDisabledState: Boolean?,

    @Expose
    @SerializedName("trigger_actions")
    val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null,

    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig?,

    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutConfig? = null,

    @Expose
    @SerializedName("total_mrp")
    val totalMrp: TextData? = null,

    @Expose
    @SerializedName("total_price")
    val totalPrice: TextData? = null,

    @Expose
    @SerializedName("total_mrp_template")
    val totalMrpTemplate: TextData? = null,

    @Expose
    @SerializedName("total_price_template")
    val totalPriceTemplate: TextData? = null,

    @Expose
    @SerializedName("zero_total_price")
    val zeroTotalPrice: TextData? = null,

    @Expose
    @SerializedName("zero_total_mrp")
    val zeroMrpPrice: TextData? = null,

    @Expose
    @SerializedName("promo_offer_text")
    val promoOfferText: MarkdownTextData? = null,

    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,

    @Expose
    @SerializedName("padding")
    var padding: String? = null,

    @Expose
    @SerializedName("receiver_details")
    val receiverDetails: CustomStripData? = null,

    @Expose
    @SerializedName("bottom_highlights")
    val bottomHighlights: HorizontalMediaTextContainerData? = null,

    @Expose
    @SerializedName("is_3d_stepper_enabled")
    var is3dStepperEnabled: Boolean? = null

) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer,
    HasBgColorHex {

    // Builds its result from the `data` argument, not from `this`, and returns a new card object.
    // It also changes `data.product` in place, so any other holder of that `Product` sees the
    // updated cta and actions.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // A null or a different `UniversalRvData` type gives null and makes no changes.
        val regionData = data as? BCartOrderItemData
            ?: return null

        val product = regionData.product
        if (product != null) {
            // Only an explicit `hide_cta` of true removes the CTA, and null counts as false. For
            // example, if `hideCta` is null and `product.cta` is null, the product gets a default
            // `atc_default` CTA whose other three values are null.
            val cta = if (regionData.hideCta == true) null
            else product.cta ?: BCtaData(ProductCtaStyles.atc_default, null, null, null)
            product.cta = cta

            // Add-to-cart actions are built only when the product has none. They come from the ADD
            // trigger list, which may be missing, passed to `CartActions` with the product and
            // mapped to `ActionItemData`.
            val atcActions = product.atcActions
                ?: StepperActions(
                    CartActions.addToCartActions(
                        regionData.triggerActions?.get(ProductTriggerActions.ADD.trigger), product
                    ).map {
                        it.toActionItemData()
                    })
            // The result is written back to the product, so a second call on the same product
            // finds non-null actions and keeps them.
            product.atcActions = atcActions
            // This mirrors the add path for removal, using the REMOVE trigger list.
            val rfcActions = product.rfcActions
                ?: StepperActions(
                    CartActions.removeFromCartActions(
                        regionData.triggerActions?.get(ProductTriggerActions.REMOVE.trigger), product
                    ).map {
                        it.toActionItemData()
                    })
            product.rfcActions = rfcActions
        }

        // `product` can still be null here. The layout falls back to a default `LayoutConfig`.
        // `bgColorHex` is passed as `serializedCwMetadata`, and the background click action is
        // dropped when `hideCta` is true.
        val data = CartDataProvider.createCartItemProductCardData(
            product = product,
            isPrintCartIneligibleItem = regionData.showDisabledState,
            config = regionData.layoutConfig ?: LayoutConfig(),
            serializedCwMetadata = regionData.bgColorHex,
            paddingStringOverride = regionData.padding,
            bgClickAction = if (regionData.hideCta == true) null else regionData.clickAction,
            normalPriceData = regionData.normalPriceData,
            mrpData = regionData.mrpData,
            totalMrpData = regionData.totalMrp,
            totalNormalPriceData = regionData.totalPrice,
            renderedTextData = regionData.receiverDetails,
            deliveryRateImageData = regionData.imageData,
            multilineDetailsSecondLine = product?.bundleData,
        )
        // The per-item flag wins, and the SDK callback's setting is used only when the flag is
        // null.
        data.is3dStepperEnabled = regionData.is3dStepperEnabled
            ?: QuickDeliveryLib.getQuickDeliverySDKCallback().is3dStepperEnabled()

        // In each of these lines the item's value replaces the card's value only when it is
        // non-null. Otherwise the card keeps what `createCartItemProductCardData` set.
        data.displayName = regionData.nameData ?: data.displayName
        data.variant = regionData.variantData?.let { BaseProductCardData.ProductVariant(it) } ?: data.variant
        data.mrpData = regionData.mrpData ?: data.mrpData
        data.normalPriceData = regionData.normalPriceData ?: data.normalPriceData
        data.shouldRemoveStateListAnimator = true
        // These are copied as-is, even when null.
        data.identificationData = regionData.identificationData

        // Without snippet_config, the radii come from topRadius and bottomRadius; both default
        // to 0.
        data.snippetConfig = regionData.snippetConfig ?: SnippetConfig(
            bottomradius = (regionData.bottomRadius ?: 0.0f),
            topRadius = (regionData.topRadius ?: 0.0f)
        )

        // Unlike `bgClickAction` above, this is set whatever `hideCta` holds.
        data.clickAction = regionData.clickAction
        data.promoOfferText = regionData.promoOfferText
        data.border = regionData.border
        data.bottomHighlights = regionData.bottomHighlights

        // Sync the card's quantities with the items currently in the cart
        CartManager.cartItems.value?.let {
            // This runs only when the cart's live value is non-null, and it wraps the whole cart
            // item list for the updater to match against this card.
            ItemUpdaterHelper.triggerUpdates(
                data, ItemsQuantityUpdaterData(
                    it
                )
            )
        }

        // The caller gets the card data, not the original `BCartOrderItemData`.
        return data
    }
}

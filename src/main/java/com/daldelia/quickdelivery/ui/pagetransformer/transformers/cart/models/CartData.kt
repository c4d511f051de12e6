/*
 * Describes the cart payload as Gson reads it from JSON. CartData is the top-level object, and the
 * nested classes model its sub-objects, so one parse fills the whole tree. Every class implements
 * Serializable, so a parsed cart can be handed on through Java serialization. The few var
 * properties let callers replace the payment, snackbar, source and payment-hash details after
 * parsing without copying the object. Data only flows from the JSON keys into these properties,
 * with no calls between the classes.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.PaymentHashResponse
import com.calvizo.calvizoCommonsKit.base.data.PaymentOptionDetails
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InfoStripLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.screens.cart.models.Shipment
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson fills address from either "address_details" or "address", and if a payload carries both,
 * the one read last wins. A data class builds equals and hashCode from every constructor property,
 * so reassigning one of the var fields changes the hash. For that reason a CartData should not be
 * mutated while it serves as a key in a hash-based collection.
 */
data class CartData(
    @SerializedName("bill_details") @Expose val billDetails: BillDetails? = null,
    @SerializedName("should_consume_address") @Expose val shouldConsumeAddress: Boolean? = null,
    @SerializedName("items") @Expose val items: List<Product> = listOf(),
    @SerializedName(value = "address_details", alternate = ["address"]) @Expose val address: Address? = null,
    @SerializedName("shipments") @Expose val shipments: List<Shipment>? = null,
    @SerializedName("payment_option_details") @Expose var paymentOptionDetails: PaymentOptionDetails? = null,
    @SerializedName("snackbar") @Expose var snackBarData: SnackBarData? = null,
    @SerializedName("cart_source") @Expose var cartSource: String? = null,
    @SerializedName("consent_url") @Expose val consentUrl: String? = null,
    @SerializedName("cta_subtitle") @Expose val checkoutButtonSubTitle: String? = null,
    @SerializedName("zomato_payment_hash_meta")  @Expose var zomatoPaymentHashMeta: PaymentHashResponse.PaymentHashMeta? = null,
    @SerializedName("cart_properties")  @Expose val cartProperties: HashMap<String, Any>? = null,
    @SerializedName("disabled_toast_message")  @Expose val disabledToastMessage: String? = null,
    @SerializedName("recommendations_product_map")  @Expose val recommendationsProductMap: Map<String, List<Product>>? = null,
    @SerializedName("sticky_config")  @Expose val pageLevelComponentConfig: CartPageLevelComponentConfig? = null,
    @SerializedName("checkout_strip_data")  @Expose val checkoutStripData: CheckoutStripSnippetData? = null
) : Serializable {

    // Read from "sticky_config". The checkout strip setting sits one level deeper in
    // CheckoutStripConfig, so the gradient stays null when either the config or its strip config
    // is absent.
    data class CartPageLevelComponentConfig(
        @SerializedName("should_remove_default_footers") @Expose val shouldRemoveDefaultFooters: Boolean? = null,
        @SerializedName("emi_sticky_snippets") @Expose val emiStickySnippets: List<CwStickySnippetModel>? = null,
        @SerializedName("checkout_strip_config") @Expose val checkoutStripConfig: CheckoutStripConfig? = null
    ) : Serializable

    data class CheckoutStripConfig(
        @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null
    ) : Serializable

    data class BillDetails(
        @SerializedName("bill_total") @Expose val billTotal: Float? = null
    ) : Serializable

    // Wraps the snackbar content under a "data" key, so the JSON shape is snackbar.data rather
    // than flat fields on the snackbar object.
    data class SnackBarData(
        @SerializedName("data") @Expose val singleRuleData: CartBottomSnackBarData? = null
    ) : Serializable

    // Any of "snackbar_type", "tracking_identifier" or "identifier" fills identifier. The
    // generated equals compares only these five properties and ignores any state inherited from
    // BaseWidgetData.
    data class CartBottomSnackBarData(
        @SerializedName(value = "snackbar_type", alternate = ["tracking_identifier", "identifier"]) @Expose val identifier: String? = null,
        @SerializedName("layout_config") @Expose val layoutConfig: InfoStripLayoutConfig? = null,
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("tracking_data") @Expose val trackingData: HashMap<String, Any>? = null
    ) : BaseWidgetData(), UniversalRvData
}

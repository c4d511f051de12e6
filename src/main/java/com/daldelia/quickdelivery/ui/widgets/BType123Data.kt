/*
 * Holds the server-sent content for one product widget: the product and its image, the unit and
 * total price texts with their templates, highlights, an offer strip, receiver details, a
 * background overlay, and layout and snippet settings. Gson fills it from JSON through the
 * serialized names. It extends BaseWidgetData and implements Serializable.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductOfferModel
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * JSON keys and property names differ in places, such as should_grey_out_item_name feeding
 * showDisabledState and bottom_strip feeding bottomTag, so the JSON contract lives in the
 * SerializedName values. Because product has no default, Kotlin generates no no-argument
 * constructor, so Gson builds instances without running one, and a missing key leaves null or
 * false instead of the declared default; showDisabledState, for example, comes out null rather
 * than true. highlights and is3dStepperEnabled are var, and changing them alters equals and
 * hashCode.
 */
data class BType123Data(
    @Expose
    @SerializedName("product")
    val product: Product?,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null,
    @Expose
    @SerializedName("hide_cta")
    val hideCta: Boolean = false,
    @Expose
    @SerializedName("should_grey_out_item_name")
    val showDisabledState: Boolean? = true,
    @Expose
    @SerializedName("bottom_highlights")
    val bottomHighlights: HorizontalMediaTextContainerData? = null,
    @Expose
    @SerializedName("bottom_strip")
    val bottomTag: ProductOfferModel? = null,
    @Expose
    @SerializedName("product_image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutConfig? = null,
    @Expose
    @SerializedName("mrp")
    val mrp: TextData? = null,
    @Expose
    @SerializedName("normal_price")
    val price: TextData? = null,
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
    @SerializedName("promo_offer_text")
    val promoOfferText: MarkdownTextData? = null,
    @Expose
    @SerializedName("receiver_details")
    val receiverDetails: CustomStripData? = null,
    @Expose
    @SerializedName("highlights")
    var highlights: HorizontalMediaTextContainerData? = null,
    @Expose
    @SerializedName("bg_overlay_data")
    val backgroundOverlay: BackgroundOverlayData? = null,
    @Expose
    @SerializedName("is_3d_stepper_enabled")
    var is3dStepperEnabled : Boolean? = null
) : BaseWidgetData(), Serializable

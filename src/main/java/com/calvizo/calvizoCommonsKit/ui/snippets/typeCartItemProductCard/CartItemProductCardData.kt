/*
 * Gson model for a cart item product card that extends the shared product card data and can be
 * used as a recycler view item through UniversalRvData. Every field except areLabelsOnBothSides
 * carries a @SerializedName key, and CartItemBindingAction reads bottomHighlights to decide
 * whether highlight taps are forwarded.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard

import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.product.BundleData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor and any
 * missing JSON key leaves its field null; nullable Booleans such as is3dStepperEnabled therefore
 * have three states. Some names differ from their keys: customStripData, for example, comes from
 * receiver_details. unavailableQuantity, bundleData and areLabelsOnBothSides are val and fixed
 * once built, while the rest stay mutable.
 */
data class CartItemProductCardData(

    @SerializedName("tag_image")
    @Expose
    var tagImage: ImageData? = null,

    @SerializedName("padding")
    @Expose
    var padding: String? = null,

    @SerializedName("snippet_config")
    @Expose
    var snippetConfig: SnippetConfig? = null,

    @Expose
    @SerializedName("unavailable_quantity")
    val unavailableQuantity: Int? = null,

    @Expose
    @SerializedName("bg_color_hex")
    var bgColorHex: String? = null,

    @SerializedName("bg_overlay_data")
    @Expose
    var backgroundOverlay: BackgroundOverlayData? = null,

    @SerializedName("minimum_valid_quantity")
    @Expose
    var minimumValidQuantity: Int? = null,

    @Expose
    @SerializedName("highlights")
    var highlights: HorizontalMediaTextContainerData? = null,

    @Expose
    @SerializedName("bottom_highlights")
    var bottomHighlights: HorizontalMediaTextContainerData? = null,

    @Expose
    @SerializedName("notify_me_data")
    var notifyMe: NotifyMeData? = null,

    @Expose
    @SerializedName("receiver_details")
    var customStripData: CustomStripData? = null,

    @Expose
    @SerializedName("is_3d_stepper_enabled")
    var is3dStepperEnabled: Boolean? = null,

    @SerializedName("bundle_data")
    @Expose
    val bundleData: BundleData? = null,

    /** Set by the cart when the card carries labels on both sides (then drawn with a dark border). */
    val areLabelsOnBothSides: Boolean? = null

) : BaseProductCardData(), UniversalRvData

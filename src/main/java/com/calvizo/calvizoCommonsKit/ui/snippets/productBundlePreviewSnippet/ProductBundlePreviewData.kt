/*
 * Holds a server-supplied product bundle preview snippet, deserialized with Gson from the keys in
 * its annotations, which also takes part in form validation. transformToCuratedData fills
 * offerLinkedProducts and bundlePrice from the default preferences store, keyed by offerId.
 * getValidity reads those products, so the result is only meaningful after that transform has run.
 * Before it runs, offerLinkedProducts is null, the any check yields null, and validity is always
 * false.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleOffer
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleProducts
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * isValid starts false and formFieldState starts as "none" unless the server or caller sets them.
 */
data class ProductBundlePreviewData(
    @SerializedName("header_title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: MarkdownTextData? = null,
    @SerializedName("placeholder_image") @Expose val placeHolderImage: ImageData? = null,
    @SerializedName("selected_image") @Expose val selectedImage: ImageData? = null,
    @SerializedName("remove_icon") @Expose val removeIcon: IconDataV2? = null,
    @SerializedName("required_product_count") @Expose val requiredProductCount: Int? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("offer_id") @Expose val offerId: String? = null,
    @SerializedName("form_id") @Expose override val formId: String? = null,
    @SerializedName("rules") @Expose override val rules: List<RuleModel>? = null,
    @SerializedName("oos_preview_config") @Expose val outOfStockPreviewConfig: PreviewConfig? = null,
    @SerializedName("bundle_price_reduced_preview_config") @Expose
    val bundlePriceReducedPreviewConfig: PreviewConfig? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none"
): BaseSnippetData(), UniversalRvData, BgColorHolder, IFormValidatable, CuratedDataTransformer {

    // Valid only when exactly the required number of products is linked and none of them is unavailable
    override fun getValidity(): Boolean {
        // Worked example: with requiredProductCount 3 and three linked products, one of which has
        // unavailableQuantity 2, the count matches but the any check is true, so the result is
        // false. A null count only equals a null requiredProductCount.
        val offerLinkedProductCount = offerLinkedProducts?.size
        return offerLinkedProductCount == requiredProductCount &&
                offerLinkedProducts?.any { it.unavailableQuantity > 0 } == false
    }

    /**
     * Neither runtime field carries Gson annotations, and in the code shown only
     * transformToCuratedData assigns them.
     */
    var offerLinkedProducts: List<CartItemUiData>? = null
    var bundlePrice: Double? = null

    /**
     * Title, gradient and image shown for the out-of-stock and reduced-bundle-price preview
     * states.
     */
    data class PreviewConfig(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("title_bg_gradient") @Expose val titleBgGradient: GradientColorData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null
    ): Serializable

    /**
     * Mutates the passed data in place and returns it, or returns null when data is not a
     * ProductBundlePreviewData. Inside apply, the lookups use the receiver's offerId, while the
     * results are written onto data.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        return (data as? ProductBundlePreviewData)?.apply {
            offerLinkedProducts = getDefaultPreferencesManager().allPreferences.getBundleProducts(
                this@ProductBundlePreviewData.offerId
            )
            // Stays null when no bundle offer is stored for the offerId.
            bundlePrice = getDefaultPreferencesManager().allPreferences.getBundleOffer(this@ProductBundlePreviewData.offerId)?.price
        }
    }
}

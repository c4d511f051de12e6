/*
 * Picks the error text for a product bundle, using the offer found in preferences state by the id
 * from JSON. An out-of-stock message wins when any product has unavailable quantity. Otherwise the
 * {remaining_product_count} and {item_text} placeholders are filled from how many products the
 * offer still needs.
 */
package com.calvizo.calvizoCommonsKit.utils.templateProcessor

import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleOffer
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.preferences.PreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductBundleErrorTemplateProcessor(
    @SerializedName("bundle_offer_id")
    @Expose
    private val bundleOfferId: String? = null,
    @SerializedName("oos_error_message")
    @Expose
    private val oosErrorMessage: String? = null,
) : TemplateProcessor {
    override fun processTemplate(template: String?): String? {
        if (template.isNullOrBlank()) return template

        val preferenceMap = PreferencesManager.getDefaultPreferencesManager().state as Map<String, Any>
        val offer = preferenceMap.getBundleOffer(bundleOfferId)
        val oosProductsCount = offer?.products?.count { it.unavailableQuantity > 0 }
        // A blank or missing out-of-stock message falls through to the count-based text, even when
        // products are unavailable.
        return if (oosProductsCount.intOrZero() > 0 && !oosErrorMessage.isNullOrBlank()) {
            oosErrorMessage
        } else {
            // With no offer or no required count, the template comes back unchanged.
            offer?.requiredProductCount
                ?.let { requiredProductCount ->
                    val productCount = offer.products?.size.intOrZero()
                    when {
                        productCount == 0 -> {
                            template
                                .replace("{remaining_product_count}", requiredProductCount.toString())
                                .replace("{item_text}", "items")
                        }

                        // A required count of 3 with 2 products gives "1 more" and "item"; with 1
                        // product it gives "2 more" and "items".
                        productCount in 1..<requiredProductCount -> {
                            val diffCount = requiredProductCount - productCount
                            template
                                .replace("{remaining_product_count}", "$diffCount more")
                                .replace("{item_text}", if (diffCount <= 1) "item" else "items")
                        }

                        else -> {
                            // Product counts at or above the required count leave the placeholders
                            // unfilled.
                            template
                        }
                    }
                } ?: template
        }
    }
}

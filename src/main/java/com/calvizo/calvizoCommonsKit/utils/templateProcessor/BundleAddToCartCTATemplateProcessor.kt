/*
 * Fills {bundle_price} in an add-to-cart label for the bundle offer whose id comes from JSON. Each
 * processTemplate call looks the offer up in the current preferences state and sums what its
 * products would cost separately. It then formats either the bundle price alone or the bundle
 * price shown against that sum.
 */
package com.calvizo.calvizoCommonsKit.utils.templateProcessor

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.getBundleOffer
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.preferences.PreferencesManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils

class BundleAddToCartCTATemplateProcessor(
    @SerializedName("bundle_offer_id")
    @Expose
    private val bundleOfferId: String? = null
) : TemplateProcessor {
    override fun processTemplate(template: String?): String? {
        if (template.isNullOrBlank()) return template

        val preferenceMap = PreferencesManager.getDefaultPreferencesManager().state as Map<String, Any>
        val offer = preferenceMap.getBundleOffer(bundleOfferId)
        // Truncates the price to an Int; a missing offer or price counts as 0 below.
        val totalBundlePrice = offer?.price?.toInt()

        // Each product contributes its price times quantity plus the price of its chosen customisations
        val totalProductsPrice =
            offer
                ?.products
                ?.sumOf { it.attributes?.customisations?.sumOf { it.options?.sumOf { it.price.intOrZero() }?.times(it.quantity.intOrZero()).intOrZero() }.intOrZero().plus(it.price?.times(it.quantity.intOrZero())?.toInt().intOrZero()) }
                .intOrZero()

        // A separate total of 500 and a bundle price of 400 give the discount format with "400"
        // and "500". With no offer both are 0, which gives the plain format with "0".
        val bundlePrice =
            if (totalProductsPrice <= totalBundlePrice.intOrZero())
                ResourceUtils.getFormattedString(R.string.qd_price_format, totalBundlePrice.intOrZero().toString())
            else
                ResourceUtils.getFormattedString(
                    R.string.bundle_price_discount_format,
                    totalBundlePrice.intOrZero().toString(),
                    totalProductsPrice.toString()
                )

        return template.replace("{bundle_price}", bundlePrice)
    }
}

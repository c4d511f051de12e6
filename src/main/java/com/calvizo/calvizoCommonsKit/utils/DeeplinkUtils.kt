package com.calvizo.calvizoCommonsKit.utils

import android.net.Uri

/**
 * Builds the app's own deeplinks for screens that other screens link to.
 */
object DeeplinkUtils {

    /**
     * The product page of [productId] as sold by [merchantId]; the milestone, when given, goes
     * along as a query parameter, which the product page passes on to its layout request.
     */
    fun getProductDeeplink(productId: String, merchantId: String, milestoneId: String?): String? =
        Uri.Builder()
            .scheme("daldelia")
            .authority("pdp")
            .appendQueryParameter("product_id", productId)
            .appendQueryParameter("merchant_id", merchantId)
            .apply { milestoneId?.let { appendQueryParameter("milestone_id", it) } }
            .build()
            .toString()
}

package com.calvizo.calvizoCommonsKit.utils

import java.net.URLEncoder

object DeeplinkBuilder {

    /**
     * Query params are appended unencoded after "?", and a null or empty value gives just the page
     * path.
     */
    fun buildPageDeeplink(pageName: String, queryParams: String?): String {
        return if (!queryParams.isNullOrEmpty()) {
            "shopapp://$pageName?$queryParams"
        } else {
            "shopapp://$pageName"
        }
    }

    fun buildProductIdDeeplink(productId: Int): String {
        return "shopapp://pdp?productId=$productId"
    }

    fun buildPdpDeeplink(
        productId: String,
        merchantId: String,
        pdpType: String? = null,
        milestoneId: String? = null
    ): String {
        // Ids are inserted unencoded. pdp_type is added for any non-null value, even "", while
        // milestone_id needs a non-blank one.
        var deeplink = "shopapp://pdp?productId=$productId&merchantId=$merchantId"
        if (pdpType != null) {
            deeplink += "&pdp_type=$pdpType"
        }
        if (!milestoneId.isNullOrBlank()) {
            deeplink += "&milestone_id=$milestoneId"
        }
        return deeplink
    }

    fun buildSearchDeeplink(query: String?, searchType: String = "direct"): String {
        // The query is URL encoded before insertion, and search_type is only added alongside a
        // non-empty query.
        return if (!query.isNullOrEmpty()) {
            "shopapp://search-products?q=${URLEncoder.encode(query, "UTF-8")}&search_type=$searchType"
        } else {
            "shopapp://search-products"
        }
    }
}

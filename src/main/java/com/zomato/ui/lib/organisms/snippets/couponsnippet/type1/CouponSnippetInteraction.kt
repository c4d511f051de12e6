package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

/**
 * Receives taps on a coupon snippet of type 1, with the data bound to the tapped snippet.
 */
interface CouponSnippetInteraction {
    fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?)
}

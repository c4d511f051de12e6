// Stand-in for the Amazon Pay SDK's browsing (checkout) role, which no registry serves. The
// launcher loads the role by the class name that a string resource names; with no Amazon Pay
// library that resource is missing, so no charge is ever started and the payment stays unpaid.
package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest

/** Opens Amazon Pay's checkout for a transaction request. */
interface SDKBrowsingRole {
    fun startBrowsing(request: AmazonPayTransactionRequest, activity: Activity, checkoutType: Int)
}

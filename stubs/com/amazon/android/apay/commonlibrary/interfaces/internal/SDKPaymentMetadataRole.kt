// Stand-in for the Amazon Pay SDK's payment-metadata role, which no registry serves. The launcher
// loads the role by the class name that a string resource names; with no Amazon Pay library that
// resource is missing and the launcher reports an AmazonPayError instead of metadata.
package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest

/** Fetches the payment metadata (as a JSON string) that Amazon Pay needs before a charge. */
interface SDKPaymentMetadataRole {
    fun fetchPaymentMetadata(request: AmazonPayTransactionMetadataRequest, activity: Activity): String
}

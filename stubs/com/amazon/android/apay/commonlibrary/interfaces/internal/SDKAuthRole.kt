// Stand-in for the Amazon Pay SDK's auth role, which no registry serves. The launcher loads the
// role by the class name that a string resource names; with no Amazon Pay library that resource is
// missing, the launcher reports an AmazonPayError and the wallet stays not linked.
package com.amazon.android.apay.commonlibrary.interfaces.internal

import android.app.Activity
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest

/** Starts Amazon Pay's account-linking (auth) screen for the given client id and code challenge. */
interface SDKAuthRole {
    fun startAuth(
        request: AmazonPayTransactionRequest?,
        clientId: String,
        codeChallenge: String,
        activity: Activity,
        requestCode: Int
    )
}

// Stand-in for the Amazon Pay SDK's SdkUtils, which no registry serves. The real one hooks the
// app's lifecycle to flush Amazon Pay's instrumentation to the Amazon Pay service; that service is
// outside this build, so there is nothing to hook and the call returns at once.
package com.amazon.android.amazonpay.api

import android.app.Activity

/** Amazon Pay SDK helpers that the role launcher calls. */
object SdkUtils {
    /** Asks for Amazon Pay's app-lifecycle hook for [activity]'s application (nothing to hook here). */
    @JvmStatic
    fun handleAppLifeCycle(activity: Activity) = Unit
}

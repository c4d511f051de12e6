/*
 * Acts on primary config results: a success outside the service area sends the current activity to
 * the non-serviceable deeplink, a failure notifies the delivery base helper, and null or any other
 * result is ignored.
 */
package com.calvizo.consumerappsdk.utils

import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.deeplink.constants.DeeplinkUrls
import com.daldelia.quickdelivery.base.QuickDeliveryBaseHelper
import com.daldelia.quickdelivery.config.models.FetchConfigResult

class PrimaryConfigResultListener {
    suspend fun invoke(fetchConfigResult: FetchConfigResult?) {
        when (fetchConfigResult) {
            is FetchConfigResult.FetchConfigSuccess -> {
                val response = fetchConfigResult.response
                val isServiceArea: Boolean = response.isServiceArea
                if (!isServiceArea) {
                    // Either current() or its get() can yield null, and then no navigation
                    // happens.
                    val activity =
                        ActivityStack.current()?.get()
                    if (activity != null) {
                        // Only the deeplink URL is given; the other arguments are passed as null.
                        DeeplinkRouter.handleDeeplink(
                            activity, null, DeeplinkUrls.buildDeeplink(
                                "non_serviceable", null
                            ), null
                        )
                    }

                }
            }

            is FetchConfigResult.FetchConfigFailure -> {
                QuickDeliveryBaseHelper.onConfigFetchFailed()
            }

            else -> {}
        }
    }
}

package com.daldelia.quickdelivery.ui.base.payments.utils

import android.content.Context
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.base.payments.helper.CalvizoPaymentTrackingHelper
import payments.zomato.paymentkit.common.TokenFetcher
import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentSdkHelper

/**
 * The payment SDK client of the quick delivery flows: the payments kit helper set up with this
 * app's context, service type and token fetcher, on the preprod environment only in dev builds
 * that ask for it.
 */
class CalvizoPaymentClient(
    ctx: Context,
    accessToken: String,
    countryId: String,
    serviceType: String,
    tokenFetcher: TokenFetcher,
    isCheckoutServicePayment: Boolean = false,
) : PaymentSdkHelper(
    ctx = provideContext(ctx),
    serviceType = serviceType,
    countryId = countryId,
    accessToken = accessToken,
    accessTokenFetcher = tokenFetcher,
    paymentsTracker = CalvizoPaymentTrackingHelper,
    inputEnvironmentData = PreprodChecker.run {
        /**
         * Only dev builds with the stored flag set get a custom environment; null keeps the SDK's
         * own default.
         */
        if (isDevPaymentsPreprod) {
            EnvironmentData(
                "https://payments-preprod.example/v2/sdk/",
                intermediateApisBaseUrl = "https://intermediate.example/",
                payBaseUrl = "https://pay.example"
            )
        } else {
            null
        }
    },
    reinit = isCheckoutServicePayment,
    companyId = "7"
) {
    companion object PreprodChecker {
        /**
         * Returns the application context handed to the payment SDK.
         */
        fun provideContext(ctx: Context): Context {
            // The application context goes to the SDK so it does not hold on to an activity.
            val applicationContext = ctx.applicationContext
            // Reads the callback with the result unused; it is kept in case this access has side
            // effects.
            QuickDeliveryLib.quickDeliverySDKCallback
            return applicationContext
        }

        // Dev builds can route payments to the preprod environment via a stored flag
        val isDevPaymentsPreprod: Boolean
            get() = HostAppUtils.isDevFlavor() && PreferencesManager.getAppStorePreferences().getBoolean(
                "dev_payments_preprod_checked",
                false
            )
    }
}

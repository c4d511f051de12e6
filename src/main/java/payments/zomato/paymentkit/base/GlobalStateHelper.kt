/*
 * Saves the payment SDK's global settings into an activity's state bundle and rebuilds the SDK
 * from that bundle when the activity is recreated. saveState copies each PaymentSdk global under a
 * fixed key, and restoreState reads the same keys back and passes them to PaymentSdk.initialize.
 * Both activity bases call restoreState from onCreate and saveState from onSaveInstanceState, so
 * the key names in the two methods must stay matched.
 */
package payments.zomato.paymentkit.base

import android.app.Activity
import android.content.Context
import android.os.Bundle

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentsTracker
import payments.zomato.paymentkit.common.TokenFetcher
import payments.zomato.paymentkit.models.EnvironmentData

object GlobalStateHelper {
    /*
        * object class holding the shared restore & save state logic
        * restoreState / saveState
        *
        * used by PaymentsBaseActivity and BaseTransparentActivity
        *
        * takes care of
        * countryId
        * companyId
        * environmentData
        * token
        * tracker
        * serviceType
        * accessTokenFetcher
        * amazonKey
        * isWalletEnabled ( a.k.a should_use_gpay_is_ready_to_pay)
        * */
    fun restoreState(
        savedInstanceState: android.os.Bundle?,
        appCtx: Context,
        activity: WeakReference<Activity>
    ) {
        // With no country id in the SDK and no saved bundle there is nothing to restore from, so
        // the activity is closed; if the weak reference is already cleared, nothing happens.
        if (PaymentSdk.globalCountryId == null && savedInstanceState == null) {
            activity.get()?.finish()
        }

        // A non-null bundle always re-initializes the SDK, even when its globals are still set.
        if (savedInstanceState != null) {
            val environmentData: EnvironmentData? =
                savedInstanceState.getSerializable("environment_data") as? EnvironmentData

            // These values were written with putString, and getSerializable returns them as
            // Strings for the cast.
            val countryId: String = savedInstanceState.getSerializable("country_id") as String
            val companyId: String = savedInstanceState.getSerializable("company_id") as String
            val token: String = savedInstanceState.getSerializable("access_token") as String
            val serviceType: String = savedInstanceState.getSerializable("service_type") as String
            val tracker: PaymentsTracker? =
                savedInstanceState.getSerializable("tracker_impl") as? PaymentsTracker

            val accessTokenFetcher: TokenFetcher =
                savedInstanceState.getSerializable("token_fetcher_impl") as TokenFetcher
            // A missing merchant id gives null, and a missing wallet flag reads as false.
            val amazonKey: String? = savedInstanceState.getString("amazon_pay_merchant_id")
            val isWalletEnabled: Boolean =
                savedInstanceState.getBoolean("should_use_gpay_is_ready_to_pay")

            PaymentSdk.initialize(
                tokenFetcher = accessTokenFetcher,
                countryId = countryId,
                token = token,
                serviceType = serviceType,
                paymentsTracker = tracker,
                environmentData = environmentData,
                application = appCtx,
                companyId = companyId,
                amazonPayId = amazonKey,
                isWalletEnabled = isWalletEnabled
            )

        }
    }

    /**
     * Each key written here must match the one read in restoreState; the tracker, token fetcher
     * and environment data are stored as Serializable objects.
     */
    fun saveState(outState: android.os.Bundle) {
        outState.putString(
            "country_id",
            PaymentSdk.getGlobalCountryId()
        )
        outState.putString(
            "company_id",
            PaymentSdk.globalCompanyId
        )
        outState.putString(
            "access_token",
            PaymentSdk.getGlobalAccessToken()
        )
        outState.putString(
            "service_type",
            PaymentSdk.getGlobalServiceType()
        )
        outState.putString(
            "amazon_pay_merchant_id",
            PaymentSdk.amazonPayId
        )

        outState.putSerializable(
            "tracker_impl",
            PaymentSdk.paymentsTracker
        )
        outState.putSerializable(
            "token_fetcher_impl",
            PaymentSdk.globalAccessTokenFetcher
        )
        outState.putSerializable(
            "environment_data",
            PaymentSdk.environmentData
        )
        // The wallet flag is stored as a boxed Boolean, which restoreState reads back with
        // getBoolean.
        outState.putSerializable(
            "should_use_gpay_is_ready_to_pay",
            PaymentSdk.walletEnabled
        )
    }
}

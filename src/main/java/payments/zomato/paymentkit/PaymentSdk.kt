package payments.zomato.paymentkit

import com.calvizo.bistro.callbacks.consumerappsdk.network.ApiHostResolver
import android.app.Application
import android.content.Context
import android.provider.Settings
import com.zomato.commons.network.AppContextHolder
import com.google.gson.Gson
import okhttp3.OkHttpClient
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarServices
import payments.zomato.paymentkit.common.PaymentsTracker
import payments.zomato.paymentkit.common.TokenFetcher
import payments.zomato.paymentkit.models.EnvironmentData
import payments.zomato.paymentkit.network.NetworkConfig
import payments.zomato.paymentkit.network.PasTokenInterceptor
import payments.zomato.paymentkit.network.ZomatoNetworkConfig
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The payment SDK's global state: who the user is paying as (service, country, company, token),
 * the tracker, the host's communicators and the API services. [initialize] sets it up; the hosts
 * call it before opening any payment screen, and again after process death from saved state.
 */
class PaymentSdk private constructor() {

    companion object {

        /** The payments API used when the host gives no environment. */
        const val DEFAULT_PAYMENTS_BASE_URL = "https://payments-api.example/"

        /**
         * The payments API when the host gives no environment: [DEFAULT_PAYMENTS_BASE_URL], or,
         * where that server can't be had, the stand-in that the app's API property names (the
         * property ApiHostResolver reads).
         */
        private val defaultPaymentsBaseUrl: String
            get() = System.getProperty(ApiHostResolver.BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_PAYMENTS_BASE_URL

        @JvmStatic var globalCountryId: String? = null
        @JvmStatic var globalCompanyId: String? = null
        @JvmStatic var globalServiceType: String = ""
        @JvmStatic var globalSdkConfigId: String? = null
        @JvmStatic var globalAccessTokenFetcher: TokenFetcher? = null
        @JvmStatic var environmentData: EnvironmentData? = null
        @JvmStatic var paymentsTracker: PaymentsTracker? = null
        @JvmStatic var communicator: PaymentSdkCommunicator? = null
        @JvmStatic var paymentsCommunicator: PaymentsCommunicator? = null
        @JvmStatic var amazonPayId: String? = null

        /** Whether Google Pay may be offered (the host's is-ready-to-pay answer). */
        @JvmStatic var walletEnabled: Boolean? = null

        /** The Google Pay health check: null unknown, true ready, false not ready. */
        @JvmStatic var walletFlag: Boolean? = null

        /** The Google Pay client, once the SDK has made one. */
        @JvmStatic var paymentsClient: com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient? = null
        @JvmStatic var isCustomPaymentsClientEnabled: Boolean? = null
        @JvmStatic var defaultFlag: Boolean? = null
        @JvmStatic var debugFlag: Boolean? = null
        @JvmStatic var newRetryPageFlow: Boolean? = null

        /** Extra values that every payment event carries. */
        @JvmStatic var trackingExtras: String? = null

        private var globalAccessToken: String = ""

        @JvmField
        var paymentsService: PaymentsService? = null

        @JvmField
        var winecellarServices: WinecellarServices? = null

        /** Same as [paymentsTracker]. */
        @JvmStatic
        val tracker: PaymentsTracker?
            @JvmName("tracker") get() = paymentsTracker

        /**
         * Sets the SDK up for one service and country, and builds the API services against the
         * environment's payments host (the default host when none is given).
         */
        @JvmStatic
        @JvmOverloads
        fun initialize(
            tokenFetcher: TokenFetcher,
            countryId: String,
            token: String,
            serviceType: String,
            paymentsTracker: PaymentsTracker?,
            environmentData: EnvironmentData?,
            application: Context,
            companyId: String,
            sdkConfigId: String? = null,
            amazonPayId: String? = null,
            isWalletEnabled: Boolean? = null
        ) {
            globalAccessTokenFetcher = tokenFetcher
            globalCountryId = countryId
            globalAccessToken = token
            globalServiceType = serviceType
            globalCompanyId = companyId
            globalSdkConfigId = sdkConfigId
            this.paymentsTracker = paymentsTracker
            this.environmentData = environmentData
            amazonPayId?.let { this.amazonPayId = it }
            isWalletEnabled?.let { walletEnabled = it }
            val baseUrl = environmentData?.paymentsBaseUrl ?: defaultPaymentsBaseUrl
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                // The screens' callbacks touch their views: they run on the main thread.
                .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                .build()
            paymentsService = retrofit.create(PaymentsService::class.java)
            winecellarServices = retrofit.create(WinecellarServices::class.java)
            // The payment pages create their services by the "payments" network tag: it is set up
            // on the same host, its calls carrying the SDK's headers, form params and token
            // (PasTokenInterceptor, with the config built here).
            NetworkConfig.create(
                serviceType = serviceType,
                countryId = countryId,
                accessToken = token,
                tokenFetcher = tokenFetcher,
                deviceUuid = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                tracker = paymentsTracker,
                companyId = companyId,
                packageId = application.packageName
            )
            AppContextHolder.initializeNetwork(
                application.applicationContext as Application,
                com.zomato.commons.network.NetworkConfig(
                    ZomatoNetworkConfig(baseUrl, environmentData?.paymentsBasicAuth ?: "", listOf(PasTokenInterceptor))
                ),
                "payments"
            )
            application.applicationContext
        }

        /** Keeps the Amazon Pay merchant id that the wallet flows pass to Amazon Pay. */
        @JvmStatic
        fun initAmazonPay(context: Context, merchantId: String?) {
            amazonPayId = merchantId
        }

        @JvmStatic
        fun getPaymentsService(): PaymentsService? = paymentsService

        @JvmStatic
        @JvmName("getEnvironmentDataFun")
        fun getEnvironmentData(): EnvironmentData? = environmentData

        @JvmStatic
        fun getGlobalAccessToken(): String = globalAccessToken

        @JvmStatic
        fun setGlobalAccessToken(token: String) {
            globalAccessToken = token
        }

        @JvmStatic
        @JvmName("getGlobalCountryIdFun")
        fun getGlobalCountryId(): String? = globalCountryId

        @JvmStatic
        @JvmName("getGlobalServiceTypeFun")
        fun getGlobalServiceType(): String = globalServiceType

        /** Same as [getGlobalServiceType]. */
        @JvmStatic
        fun getServiceType(): String = globalServiceType

        @JvmStatic
        fun isNewRetryPageFlow(): Boolean? = newRetryPageFlow
    }
}

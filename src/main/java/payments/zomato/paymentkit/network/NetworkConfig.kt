/*
 * Bundles the settings every payments request needs and builds a user-agent query string when
 * constructed. The constructor is private, so instances come only from the Factory methods. Each
 * construction registers the new config and its token fetcher as PasTokenInterceptor's
 * requirements. That replaces any earlier config, so intercepted requests use the most recently
 * built one.
 */
package payments.zomato.paymentkit.network

import android.os.Build
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import java.net.URLEncoder
import payments.zomato.paymentkit.common.PaymentsTracker
import payments.zomato.paymentkit.common.TokenFetcher

class NetworkConfig private constructor(
    val serviceType: String,
    val countryId: String,
    val accessToken: String,
    tokenFetcher: TokenFetcher,
    val deviceUuid: String,
    val credentials: ClientCredentials?,
    val tracker: PaymentsTracker?,
    val companyId: String,
    val appEnv: String?,
    val packageId: String?,
    val paymentsDeviceId: String?
) {
    companion object Factory {
        // The main create method (optional params default to null)
        fun create(
            serviceType: String,
            countryId: String,
            accessToken: String,
            tokenFetcher: TokenFetcher,
            credentials: ClientCredentials? = null,
            deviceUuid: String,
            tracker: PaymentsTracker? = null,
            companyId: String,
            appEnv: String? = null,
            packageId: String? = null,
            paymentsDeviceId: String? = null
        ): NetworkConfig {
            // Arguments are positional, so their order must follow the constructor, where
            // deviceUuid comes before credentials, unlike create's own parameter list.
            return NetworkConfig(
                serviceType, countryId, accessToken, tokenFetcher, deviceUuid, credentials, tracker, companyId,
                appEnv, packageId, paymentsDeviceId
            )
        }

        // Minimal create method (only core params, returns nothing)
        fun createMinimal(
            serviceType: String,
            countryId: String,
            accessToken: String,
            tokenFetcher: TokenFetcher,
            credentials: ClientCredentials? = null,
            deviceUuid: String,
            companyId: String,
            packageId: String?
        ): Unit {
            // The built config is not returned. Its lasting effect is the init block registering
            // it with PasTokenInterceptor, with tracker, appEnv and paymentsDeviceId left null.
            create(
                serviceType = serviceType,
                countryId = countryId,
                accessToken = accessToken,
                tokenFetcher = tokenFetcher,
                credentials = credentials,
                deviceUuid = deviceUuid,
                companyId = companyId,
                packageId = packageId
            )
        }
    }

    /**
     * Assigned once in init, for example
     * &source=android_market&version=13&device_manufacturer=Google&device_brand=google&device_model=Pixel+7&api_version=764&app_version=7.6.4,
     * where URLEncoder turns spaces into plus signs.
     */
    val userAgent: String

    init {
        val source = "&source=android_market"
        var temp: String
        try {
            val encodedManufacturer: String =
                URLEncoder.encode(android.os.Build.MANUFACTURER, "UTF-8")
            val encodedBrand: String = URLEncoder.encode(android.os.Build.BRAND, "UTF-8")
            val encodedModel: String = URLEncoder.encode(android.os.Build.MODEL, "UTF-8")

            temp = source + "&version=" + Build.VERSION.RELEASE +
                    "&device_manufacturer=" + encodedManufacturer +
                    "&device_brand=" + encodedBrand +
                    "&device_model=" + encodedModel
        } catch (e: Exception) {
            // If encoding throws, the device fields are dropped and only source and OS version
            // come before the api and app version suffix.
            e.printStackTrace()
            temp = source + "&version=" + Build.VERSION.RELEASE
        }
        userAgent =
            temp + "&api_version=" + 764 + "&app_version=7.6.4"

        // The interceptor reads this object back on every request, so building another config
        // changes the settings and token fetcher used by all later calls.
        val callbacks = SliderCardCallbacks(this, tokenFetcher)
        PasTokenInterceptor.requirements = callbacks
    }
}

package com.daldelia.quickdelivery.base.init

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateConfigData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType
import kotlinx.coroutines.flow.StateFlow

/**
 * What the quick delivery library asks of its host app. The host assigns one implementation to
 * QuickDeliveryLib.quickDeliveryCallback at start-up; the library then reads session values,
 * configuration and navigation through it. Its map ([MapProvider.getMap]) is the host's config of
 * deeplinks that DeeplinkValidator gates on.
 */
interface QuickDeliveryLibCallback : ContextFlagMapProvider {

    /** Session and device values. */
    val sdkState: LiveData<String?>
    val cartId: LiveData<String?>
    val performanceCallback: PerformanceCallback

    fun getSessionIdLiveData(): StateFlow<String>
    fun getAppUuid(): StateFlow<String>
    fun getAddressId(): Int?
    fun getMerchantId(): Int?
    fun getAndroidId(): String?

    /** The host app's version name: the bundle version that the host sends with its requests. */
    fun getAppVersionName(): String = getApiCallback().bundleVersion

    /** The host app's version code, as the host app constants hold it. */
    fun getAppVersionCode(): Int = HostAppUtils.hostAppConstants.versionCode
    fun getUserAgent(): String
    fun getBaseUrl(): String
    fun getApiCallback(): ApiCallback
    fun getDefaultPaymentServiceType(): PaymentServiceType

    /** Configuration. */
    fun isDegraded(): Boolean
    fun isDeeplinkHandlingEnabled(): Boolean
    fun is3dStepperEnabled(): Boolean
    fun getLongConfig(key: String): Long?
    fun getConfigValue(key: String): String?
    fun getCriticalNonVolPageNames(): List<String>?
    fun getInAppUpdateConfigData(): InAppUpdateConfigData?
    fun getCartConfig(): Map<String, Any?>?
    fun quickDeliveryAreaInfo(): Map<String, Any?>?
    fun searchBarHintRes(): Int
    fun setFeedQueryParams(queryParams: Map<String, String>?)
    fun dispatchFetchConfigCallback()

    /** Session lifecycle. */
    fun appStart(application: Application, extras: HashMap<String, Any>, showToast: Boolean)
    fun refreshSession(application: Application, extras: HashMap<String, Any>, showToast: Boolean)
    fun handleLoggedOutUser()
    fun performCleanup()

    /** Addresses. */
    fun saveAddress(address: Address)
    fun updateSelectedAddress(address: Address, instanceId: String?)
    fun openMapBottomSheetScreen(
        context: Context,
        currentLatLng: Address?,
        mapEntrySource: MapEntrySource,
        dialogTitle: String?,
        screenSource: SearchAddressScreenSource,
        currentAddress: Address?,
    )

    /** Navigation. */
    fun openHome(activity: FragmentActivity?, extras: Map<String, Any?>, clearTop: Boolean)
    fun openUrl(context: Context, url: String)

    /** Analytics and layout hooks. */
    fun trackEvent(eventName: String, eventProps: Map<String, Any?>?)
    fun reportDisabledDeeplink(context: Context, deeplink: String)
    fun onWatermarkSpacingRequested()
    fun checkWatermarkMargin()

    /**
     * The host's network identity, sent as request headers and used for the base url.
     */
    interface ApiCallback {
        val appName: String
        val bundleVersion: String
        val context: Context
        val baseApiUrl: String
    }

    /**
     * The host's view of which screens are ready, used to size recycled view pools.
     */
    interface PerformanceCallback {
        fun isPDPAvailable(): Boolean
    }
}

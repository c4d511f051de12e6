/*
 * Implements the quick delivery library's callback interfaces for the host app. It answers the
 * library's questions about session, device, configuration and navigation from preferences, remote
 * config, location helpers and the host's own screens. Configuration is read from
 * RemoteConfigUtils.remoteConfig on every call, and JSON values are parsed with Gson; a failed
 * parse is logged and becomes null or an empty map. The cart id and app uuid are read from
 * preferences lazily on first access, so preferences must be ready before the library first reads
 * them. Navigation requests go through launchHomeWithParams, DeeplinkRouter or AddressUtils, and
 * logout work starts on an IO coroutine that switches to Main for its UI-bound step.
 */
package com.calvizo.consumerappsdk

import android.content.Context
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.ui.webview.WebViewHelper
import com.daldelia.quickdelivery.base.init.QuickDeliveryLibCallback
import com.google.gson.reflect.TypeToken
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calvizo.appupdate.core.AppUpdateManager2
import com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration
import com.calvizo.appupdate.core.ui.SnackBarConfiguration
import com.calvizo.appupdate.playstore.evaluator.AppUpdateEvaluation
import com.calvizo.appupdate.playstore.models.PlayStoreAppUpdateUIConfig
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.bistro.appupdate.AppUpdate
import com.calvizo.bistro.home.feed.viewmodel.FeedCwViewModel
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentLauncher
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.deeplink.analytics.DeeplinkAnalytics
import com.calvizo.consumerappsdk.deeplink.analytics.models.DeeplinkEvent
import com.calvizo.consumerappsdk.deeplink.constants.DeeplinkUrls
import com.calvizo.consumerappsdk.inappupdate.models.CalvizoAppUpdateMeta
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.libraries.appsflyer.AppsFlyerTracker
import com.calvizo.consumerappsdk.libraries.clevertap.CleverTapManager
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfo
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarManager
import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.calvizo.consumerappsdk.ui.screens.support.views.CustomerSupportActivity
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.preferences.PreferencesManager
import com.google.gson.Gson
import com.daldelia.quickdelivery.base.init.ContextFlagMapProvider
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.helper.ScreenNameHelper
import com.daldelia.quickdelivery.config.userstate.AppUserState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentServiceType
import com.zomato.ui.atomiclib.utils.getColorFromData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The host side of the quick delivery library: what QuickDeliveryLib reads through
 * QuickDeliveryLibCallback (session values, configuration, navigation), answered from this app's
 * preferences, remote config, location and screens. BaseConsumerApplication hands it to the
 * library at init.
 */
class QuickDeliveryCallback(val application: BaseConsumerApplication) :
  ContextFlagMapProvider, QuickDeliveryLibCallback {

  // region QuickDeliveryLibCallback: session and device values

  /** The host's SDK state, as the host last posted it; null until it posts one. */
  override val sdkState: MutableLiveData<String?> = MutableLiveData()

  /**
   * The user's cart id, starting from the one stored under "cart_id" (null when none is stored);
   * read on first use, since this callback is made before the application initialises preferences.
   */
  override val cartId: MutableLiveData<String?> by lazy {
    // The empty-string default lets ifEmpty turn both a missing key and a stored empty string into
    // null. The LiveData is built once, so a later change to the stored value only shows up if
    // someone posts it here.
    MutableLiveData(PreferencesManager.getDefaultPreferences().getString("cart_id", "").ifEmpty { null })
  }

  /** This app ships the product detail page (PdpFragment), so it always reports it available. */
  override val performanceCallback: QuickDeliveryLibCallback.PerformanceCallback =
    object : QuickDeliveryLibCallback.PerformanceCallback {
      override fun isPDPAvailable(): Boolean = true
    }

  /** The current session id: a new one is made for each app process. */
  private val sessionId = MutableStateFlow(UUID.randomUUID().toString())

  /**
   * The same flow instance is returned on every call. Nothing in this class emits into it, so the
   * id stays fixed for the life of this instance.
   */
  override fun getSessionIdLiveData(): StateFlow<String> = sessionId

  /** The install's uuid, made once and kept under "app_uuid". */
  private val appUuid: MutableStateFlow<String> by lazy {
    val preferences = PreferencesManager.getDefaultPreferences()
    // A missing key and a stored empty string are treated alike: both make a new uuid.
    val stored = preferences.getString("app_uuid", "")
    val uuid = stored.ifEmpty {
      // The new uuid is written back before the flow is built, so later processes read the same id
      // instead of making another.
      UUID.randomUUID().toString().also { preferences.putString("app_uuid", it) }
    }
    MutableStateFlow(uuid)
  }

  override fun getAppUuid(): StateFlow<String> = appUuid

  /**
   * LocationHelper's Int result is widened to the nullable type the interface asks for. It is
   * never null on this path.
   */
  override fun getAddressId(): Int? = getCurrentAddressId()

  override fun getAndroidId(): String? = getDeviceId()

  /** The device part of the user agent, as the network kit sends it. */
  override fun getUserAgent(): String =
    "${application.packageName}/${HostAppUtils.getVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"

  /**
   * The base URL is not cached. It is looked up from the host SDK's network callback on each call,
   * so a change there takes effect at once.
   */
  override fun getBaseUrl(): String =
    ConsumerAppSdkInit.getCallback().networkCallback.getApiBaseUrl()

  /** The app's network identity: its package as app name, its version as bundle version. */
  override fun getApiCallback(): QuickDeliveryLibCallback.ApiCallback =
    object : QuickDeliveryLibCallback.ApiCallback {
      // Every property is a getter that is evaluated on each access. baseApiUrl goes through
      // getBaseUrl and so follows the network callback's current value.
      override val appName: String get() = application.packageName
      override val bundleVersion: String get() = HostAppUtils.getVersionName()
      override val context: Context get() = application
      override val baseApiUrl: String get() = getBaseUrl()
    }

  override fun getDefaultPaymentServiceType(): PaymentServiceType = getPaymentServiceType()

  // endregion

  // region QuickDeliveryLibCallback: configuration, from remote config

  override fun isDegraded(): Boolean =
    RemoteConfigUtils.remoteConfig.getString("is_degraded_mode_enabled").toBoolean()

  /** Deeplinks are resolved on launch unless the app runs in direct-link mode. */
  override fun isDeeplinkHandlingEnabled(): Boolean = !isDirectLinkMode()

  /**
   * The flag is read with getBoolean. isDegraded instead parses getString with toBoolean, which is
   * true only for the text "true" in any letter case.
   */
  override fun is3dStepperEnabled(): Boolean =
    RemoteConfigUtils.remoteConfig.getBoolean("is_3d_stepper_enabled")

  /**
   * Passes the key straight to getRemoteConfigLong, which reads remoteConfig.getLong.
   */
  override fun getLongConfig(key: String): Long? = getRemoteConfigLong(key)

  /** A remote config value as text; null when it is unset. */
  override fun getConfigValue(key: String): String? =
    RemoteConfigUtils.remoteConfig.getString(key).takeIf { it.isNotEmpty() }

  /** Page names whose cached responses are kept even under memory pressure (a JSON list). */
  override fun getCriticalNonVolPageNames(): List<String>? =
    parseRemoteConfigJson("critical_non_vol_page_names", object : TypeToken<List<String>>() {})

  /**
   * Comes from the primary config response, not from remote config. It stays null while
   * ConfigCall.primaryConfigResponse is null.
   */
  override fun getInAppUpdateConfigData(): InAppUpdateConfigData? = getInAppUpdateConfig()

  /**
   * Gson reads numbers into an untyped map as Double, so {"max_items":5} gives the value 5.0, not
   * 5.
   */
  override fun getCartConfig(): Map<String, Any?>? =
    parseRemoteConfigJson("cart_config", object : TypeToken<Map<String, Any?>>() {})

  override fun quickDeliveryAreaInfo(): Map<String, Any?>? =
    parseRemoteConfigJson("quick_delivery_area_info", object : TypeToken<Map<String, Any?>>() {})

  /** A remote config value read as JSON; null when it is unset or malformed. */
  private fun <T> parseRemoteConfigJson(key: String, typeToken: TypeToken<T>): T? {
    // Checking for blank text first skips the Gson call when the key is unset.
    val json = RemoteConfigUtils.remoteConfig.getString(key)
    if (json.isBlank()) return null
    return try {
      // The TypeToken carries the full generic type, such as List<String>. Without it, Gson could
      // not produce the typed list or map the callers declare.
      Gson().fromJson<T>(json, typeToken.type)
    } catch (ex: Exception) {
      // A malformed value is logged at debug level and read as null, just like an unset key. For
      // example, "[\"home\",\"cart\"]" gives a two-item list, while "[home" gives null.
      Timber.d(ex)
      null
    }
  }

  /**
   * Returns a string resource id, not text; the library resolves it itself.
   */
  override fun searchBarHintRes(): Int = getSearchPlaceholder()

  /** The query params of the last feed call, kept for the feed screen. */
  var feedQueryParams: Map<String, String>? = null
    private set

  override fun setFeedQueryParams(queryParams: Map<String, String>?) {
    // A null argument clears the stored params. This setter is the only way to change them from
    // outside the class.
    feedQueryParams = queryParams
  }

  /** How many config fetches the library has started in this process. */
  var fetchConfigCount: Int = 0
    private set

  override fun dispatchFetchConfigCallback() {
    // Incremented once per library call and never reset in this class, so it counts calls for the
    // whole process.
    fetchConfigCount++
  }

  // endregion

  // region QuickDeliveryLibCallback: session lifecycle

  /** Restarts the app at home with the given extras, clearing the activity stack. */
  override fun appStart(application: Application, extras: HashMap<String, Any>, showToast: Boolean) {
    // Passing true adds FLAG_ACTIVITY_CLEAR_TASK in launchHomeWithParams, so every existing
    // activity in the task is removed.
    launchHomeWithParams(application, extras, true)
  }

  /** Opens home again with the given extras on top of the current task. */
  override fun refreshSession(application: Application, extras: HashMap<String, Any>, showToast: Boolean) {
    // Passing false keeps the task. Home is only brought forward with CLEAR_TOP and SINGLE_TOP.
    launchHomeWithParams(application, extras, false)
  }

  /** Sends a user who turns out to be logged out home with the logged-out message. */
  override fun handleLoggedOutUser() {
    // Runs on the main dispatcher because it leads to UI. The scope is made per call and not kept,
    // so nothing here can cancel it.
    CoroutineScope(Dispatchers.Main).launch { showLoggedOutMessage() }
  }

  override fun performCleanup() {
    // Starts on IO because doOnLogout does preference and tracker work. doOnLogout switches to
    // Main itself for its UI-bound part.
    CoroutineScope(Dispatchers.IO).launch { doOnLogout() }
  }

  // endregion

  // region QuickDeliveryLibCallback: addresses and navigation

  /** Keeps the address the library saved as the current one, without a new config fetch. */
  override fun saveAddress(address: Address) {
    // The SELECT_ADDRESS_WITHOUT_REFRESH source marks the location change as one that should not
    // trigger a feed refresh.
    AddressUtils.updateAppLocation(
      address = address,
      source = MapEntrySource.SELECT_ADDRESS_WITHOUT_REFRESH,
      fetchConfigState = FetchConfigState.MANUAL_LOCATION_UPDATE,
    )
  }

  override fun updateSelectedAddress(address: Address, instanceId: String?) {
    // The merchant id is read from preferences at call time and is passed as the page id. It is
    // null when no id is stored or the stored text is not a number.
    updateLocation(address, getMerchantId())
  }

  override fun openMapBottomSheetScreen(
    context: Context,
    currentLatLng: Address?,
    mapEntrySource: MapEntrySource,
    dialogTitle: String?,
    screenSource: SearchAddressScreenSource,
    currentAddress: Address?,
  ) {
    // A full current address is preferred over the bare coordinates. A null title falls back to
    // the app's "add address" string.
    AddressUtils.openMapScreen(
      context = context,
      address = currentAddress ?: currentLatLng,
      mapEntrySource = mapEntrySource,
      screenTitle = dialogTitle ?: application.getString(R.string.add_address),
      source = screenSource,
    )
  }

  override fun openHome(activity: FragmentActivity?, extras: Map<String, Any?>, clearTop: Boolean) {
    // Null values are dropped because the intent extras map holds only non-null values. For
    // example, {"tab" to "cart", "ref" to null} becomes {"tab" to "cart"}.
    val queryParams = HashMap<String, Any>()
    extras.forEach { (key, value) -> if (value != null) queryParams[key] = value }
    // With no activity, the application context is used. This works because launchHomeWithParams
    // always adds FLAG_ACTIVITY_NEW_TASK.
    launchHomeWithParams(activity ?: application, queryParams, clearTop)
  }

  override fun openUrl(context: Context, url: String) {
    WebViewHelper.openUrl(context, url)
  }

  /** Sends the library's event to Firebase analytics, each property as text. */
  override fun trackEvent(eventName: String, eventProps: Map<String, Any?>?) {
    val properties = Bundle()
    // Every value becomes text through toString, so 3 becomes "3" and a nested map becomes its
    // printed form. A null value is stored as a null string.
    eventProps?.forEach { (key, value) -> properties.putString(key, value?.toString()) }
    CalvizoAnalytics.firebase.trackEvent(eventName, properties)
  }

  /** How often the library asked for the watermark's spacing and margin. */
  var watermarkSpacingRequests: Int = 0
    private set
  /**
   * Like the counter above, this only counts calls; nothing in this class reads or resets it.
   */
  var watermarkMarginChecks: Int = 0
    private set

  override fun onWatermarkSpacingRequested() {
    watermarkSpacingRequests++
  }

  override fun checkWatermarkMargin() {
    watermarkMarginChecks++
  }

  // endregion

  fun getCurrentAddressId(): Int = LocationHelper.getCurrentAddressId()

  /**
   * The platform name is a fixed constant. The getCallback lookup before it does not affect the
   * result.
   */
  fun getPlatformName(): String {
    ConsumerAppSdkInit.getCallback()
    return "bistro_android"
  }

  fun getCurrentScreenName(): String {
    // The top activity is held as a weak reference. "APP_START" is returned when the stack is
    // empty or that activity has been collected.
    return ActivityStack.getTopActivityReference()?.get()?.let { activity ->
      ScreenNameHelper.getActivityScreenName(activity)
    } ?: "APP_START"
  }

  fun getDeviceId(): String {
    return DeviceInfo.getAndroidId()
  }

  suspend fun getAccessToken(): String {
    // Returns an empty string, not null, when no token is stored. The function never suspends.
    return PreferencesManager.getDefaultPreferences().getString("access_token", "")
  }

  override fun getMerchantId() : Int? {
    // The stored text is parsed to a number: "42" gives 42, while a missing id ("") or "abc" gives
    // null.
    return PreferencesManager.getDefaultPreferences().getString("merchant_id", "").toIntOrNull()
  }

  fun openCustomerSupport(context: Context?, orderId: String?, cartId: String?) {
    context?.let {
      // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. A null context does
      // nothing, and null ids go in as null extras.
      val intent =
        Intent(it, CustomerSupportActivity::class.java).apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
          putExtra("order_id", orderId)
          putExtra("cart_id", cartId)
        }
      it.startActivity(intent)
    }
  }

  fun resetPrefetch() {
    ConsumerAppSdkInit.getCallback().prefetchCallback
    // Cancels the shared prefetch job and clears the reference, so the next prefetch starts a new
    // job instead of finding the cancelled one.
    FeedCwViewModel.Companion.prefetchJob?.cancel()
    FeedCwViewModel.Companion.prefetchJob = null
  }

  fun reportUnsupportedDeeplink(context: Context, deeplink: String) {
    // Tagged "EXTERNAL_UNSUPPORTED", as opposed to the "DEEPLINK_NON_SUPPORTED" event that
    // reportDisabledDeeplink sends.
    DeeplinkAnalytics.trackUnsupportedDeeplink(context, deeplink, "EXTERNAL_UNSUPPORTED", null)
  }

  override fun reportDisabledDeeplink(context: Context, deeplink: String) {
    DeeplinkAnalytics.sendDeeplinkEvent(
      DeeplinkEvent.create(context, deeplink),
      "DEEPLINK_NON_SUPPORTED",
      null,
      null,
    )
  }

  fun clearAeroBar() {
    try {
      // Only OutOfMemoryError and ArrayIndexOutOfBoundsException are caught, and both are
      // swallowed.
      AeroBarManager.queue.clear()
    } catch (ex: OutOfMemoryError) {

    } catch (e: ArrayIndexOutOfBoundsException) {
    }
    // Observers are notified whether or not the clear finished, so they always hear that the aero
    // bar was cleared.
    AeroBarManager.notifyObservers()
  }

  suspend fun doOnLogout() {

    // The current address id is removed first, so later steps and screens no longer see the
    // logged-out user's address.
    PreferencesManager.getDefaultPreferences().remove("current_address_id")

    // The UI-bound steps run together on Main before the trackers restart, so the session is
    // cleared before CleverTap and AppsFlyer start again.
    withContext(Dispatchers.Main) {
      doOnLogoutOnMain()
      clearLoggedOutSession()
    }

    CleverTapManager.initialize()
    AppsFlyerTracker.restart()

    // Contact and order-flow session details are cleared last, after the trackers have restarted.
    ContactHelper.setUserDetails(null)
    ContactHelper.getOrderFlowHelper().setSessionDetails(null)
  }

  suspend fun fetchAccessToken(): String? {
    // The user is marked as logged out first. The function then returns null, so callers get no
    // token from this path.
    AppUserState.logoutUser(false)
    withContext(Dispatchers.Main) { fetchAccessTokenOnMain() }
    return null
  }

  fun getPaymentServiceType(): PaymentServiceType {
    val callbacks = ConsumerAppSdkInit.getCallback()
    // The payment service type comes from the host SDK callback each time; it is not stored here.
    return callbacks.getPaymentServiceType()
  }

  override fun setEnabledForContext(context: Context, value: Boolean) {
    // A true value maps to the ACCESS_TOKEN login source; false maps to OTHERS.
    val loginEntrySource = if (value) LoginEntrySource.ACCESS_TOKEN else LoginEntrySource.OTHERS
    context?.let {
      try {
        // A context that is not a FragmentActivity gives a null handler below, so no login screen
        // is opened.
        val fragmentActivity = it as? FragmentActivity
        // Searches up to three levels of added fragments, innermost and last first, before falling back to the activity
        val loginIntentHandler: IntentLauncher? =
          fragmentActivity?.supportFragmentManager?.let { fm ->
            fm.fragments
              .filter { f -> f.isAdded }
              .let { addedFragments ->
                val intentHandlerFragment: IntentLauncher? =
                  addedFragments
                    .reversed()
                    .firstNotNullOfOrNull { parentFragment ->
                      parentFragment.childFragmentManager
                        .fragments
                        .filter { cf -> cf.isAdded }
                        .reversed()
                        .firstNotNullOfOrNull { childFragment ->
                          childFragment.childFragmentManager.fragments
                            .filter { cf -> cf.isAdded }
                            .reversed()
                            .firstNotNullOfOrNull { nestedFragment ->
                              (nestedFragment as? IntentHandlerProvider)?.getIntentHandlerForResult()
                            }
                            ?: (childFragment as? IntentHandlerProvider)?.getIntentHandlerForResult()
                        }
                        ?: (parentFragment as? IntentHandlerProvider)?.getIntentHandlerForResult()
                    }
                // The `?: return` exits setEnabledForContext itself, because let is inline. When
                // no fragment and not the activity supplies a handler, nothing is launched and
                // nothing is logged.
                intentHandlerFragment
                  ?: (fragmentActivity as? IntentHandlerProvider)
                    ?.getIntentHandlerForResult()
                  ?: return
              }
          }
        // The login intent is handed to the handler that was found, with the LOGIN request code
        // and the entry source as the "source" extra.
        loginIntentHandler
          ?.launchIntent(
            IntentRequestCode.LOGIN,
            Intent(it, ActivityLogin::class.java).apply {
              putExtra("source", loginEntrySource)
            },
            null,
          )
      } catch (ex: Exception) {
        // Any failure while walking fragments or launching is logged at debug level and dropped.
        Timber.d(ex)
      }
    }

  }

  private fun fetchAccessTokenOnMain() {
  }

  private fun doOnLogoutOnMain() {
  }

  override fun getMap(): Map<*, *> {
    val configJson =
      RemoteConfigUtils.remoteConfig.getString("non_supported_calvizo_deeplinks")
    var data: Map<*, *>? = null
    try {
      // If the config string fails to parse, the error is logged and an empty map is returned.
      data = Gson().fromJson(configJson, Map::class.java)
    } catch (ex: Exception) {
      Timber.d(ex)
    }
    // Callers always get a map: an empty one when the config is unset, blank or malformed.
    return data ?: emptyMap<Any?, Any?>()
  }

  fun updateLocation(address: Address, merchantId: Int?) {
    // Unlike saveAddress, no map entry source is given, and the merchant id is passed as the page
    // id.
    AddressUtils.updateAppLocation(
      address = address,
      fetchConfigState = FetchConfigState.MANUAL_LOCATION_UPDATE,
      pageId = merchantId,
    )
  }

  fun isDirectLinkMode(): Boolean {
    return RemoteConfigUtils.remoteConfig.getString("is_degraded_mode_enabled").toBoolean() &&
      (DeeplinkAnalytics.sourceDeeplink != null) ||
      DeeplinkAnalytics.sourceDeeplink
        ?.let { UrlUtils.parseUrlSafely(it) }
        ?.let { with(UrlUtils) { it.getQueryParamSafely("direct_link") } }
        .toBoolean()
  }

  fun getSearchPlaceholder(): Int {
    ConsumerAppSdkInit.getCallback().searchCallback
    // Always returns the default placeholder resource; the searchCallback lookup does not change
    // it.
    return com.calvizo.bistro.R.string.default_search_bar_placeholder
  }

  fun handleDeeplink(
    context: Context?,
    calvizoDeeplinkActionData: CalvizoDeeplinkActionData?,
    deeplink: String?,
    commonDataKit: Map<String, Any>?,
  ) {
    // A call with a null context or a null deeplink does nothing. The action data and common data
    // may be null.
    if (context != null && deeplink != null) {
      DeeplinkRouter.handleDeeplink(context, calvizoDeeplinkActionData, deeplink, commonDataKit)
    }
  }

  fun launchHomeWithParams(
    context: Context?,
    queryParams: Map<String, Any>,
    shouldClearStack: Boolean,
  ) {
    context?.let {
      val homeActivity = ConsumerAppSdkInit.getCallback()
        .homeActivityClass
      val intent = Intent(it, homeActivity).apply {
        // CLEAR_TOP with SINGLE_TOP reuses a home activity that is already in the task and
        // delivers this intent to it. NEW_TASK lets callers pass an application context.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (shouldClearStack) {
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The map is copied into a HashMap because Intent.putExtra needs a Serializable value. A
        // read-only Map from the caller might not be one.
        putExtra("query_params", HashMap(queryParams))
      }
      it.startActivity(intent)
    }
  }

  fun openProfile(context: Context?) {
    context?.let {
      // Profile and about-us both open as internal deeplinks through DeeplinkRouter, not by
      // starting activities directly.
      DeeplinkRouter.handleDeeplink(it, null, DeeplinkUrls.buildDeeplink("profile", null), null)
    }
  }

  fun getInAppUpdateConfig(): InAppUpdateConfigData? {
    val primaryConfig = ConfigCall.primaryConfigResponse
    // Null until the primary config has been fetched.
    return primaryConfig?.extractInAppUpdateConfigData()
  }

  fun checkForUpdate(activity: FragmentActivity, inAppUpdateData: InAppUpdateData) {
    ConsumerAppSdkInit.getCallback().inAppUpdateCallback
    // A missing config falls back to an empty InAppUpdateConfigData, so every default below
    // applies.
    val configData = inAppUpdateData.config ?: InAppUpdateConfigData()
    val showUpdateDialog : AppUpdateEvaluation
    // Update info is requested on the same manager instance that is read on the next line and
    // passed to AppUpdateManager2.
    AppUpdate.updateConfig.value.requestUpdateInfo(ActionLambdaDispatcher(inAppUpdateData, 3))
    val playstoreAppUpdateManager = AppUpdate.updateConfig.value
    // forceUpdate decides whether the prompt shows. If updateRequired is missing, it counts as
    // true, so the update is not optional unless updateRequired is explicitly false.
    showUpdateDialog = AppUpdateEvaluation(
      shouldShow = configData.forceUpdate ?: false,
      isOptional = !(configData.updateRequired ?: true)
    )
    val optionalUpdateUiConfig = com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration(
      alwaysPromptToUpdateWhenAvailable = configData.ignoreChecks ?: false,
      thresholdInHoursForNextPrompt = configData.softUpdateThresholdInMs?.let { it/(1000f * 60 * 60) } ?: 8f,
    )
    val uiConfig = PlayStoreAppUpdateUIConfig(
        optionalUpdateConfig =
          PlayStoreAppUpdateUIConfig.OptionalUpdateConfig(
            snackBarConfiguration =
              SnackBarConfiguration(
                shouldShow = inAppUpdateData.snackBarData?.shouldShow ?: true,
                actionColor = activity.getColorFromData(inAppUpdateData.snackBarData?.themeColorData),
              )
          )
    )

    AppUpdateManager2.checkForUpdate(playstoreAppUpdateManager, activity, showUpdateDialog,
      updateUIConfig = uiConfig, optionalUpdateConfiguration = optionalUpdateUiConfig,
      calvizoAppUpdateMeta = CalvizoAppUpdateMeta(inAppUpdateData.source))

  }

  fun autoSelectNearestAddress() {
    // The AUTO_SELECT_NEAREST_ADDRESS state tags the config fetch that follows this selection.
    AddressUtils.autoSelectNearestAddress(fetchConfigState = FetchConfigState.AUTO_SELECT_NEAREST_ADDRESS)
  }

  fun openAboutUs(context: Context?) {
    context?.let {
      DeeplinkRouter.handleDeeplink(it, null, DeeplinkUrls.buildDeeplink("about-us", null), null)
    }
  }

  fun setAgeConsent(isAgeConsentConfirmed: Boolean) {
    ConsumerAppSdkInit.getCallback().ageConsentStatusCallback
  }

  /**
   * Always returns true; the fontStyleCallback lookup does not change the result.
   */
  fun isUiCallbackEnabled(): Boolean {
    ConsumerAppSdkInit.getCallback().fontStyleCallback
    return true
  }

  fun isCrystalEnabled(): Boolean {
    // Always returns true, in the same way as isUiCallbackEnabled.
    ConsumerAppSdkInit.getCallback().crystalCallback
    return true
  }

  fun getRemoteConfigString(key: String?): String? {
    // The key is passed through as given, including a null key.
    return RemoteConfigUtils.remoteConfig.getString(key)
  }

  fun openMapScreen(context: Context?, address: Address?, source: MapEntrySource?, title: String?) {
    val currentLatLng = LocationHelper.getCurrentLatLng()
    // A latitude or longitude of exactly 0.0 counts as unset, as does a null address. For example,
    // lat 12.9 with lon 0.0 is replaced by the device's current position.
    val currentAddress : Address? = if (address?.lat == 0.0 || address?.lon == 0.0) null else address
    AddressUtils.openMapScreen(
      context = context,
      address =
        currentAddress
          ?: Address(
            lat = currentLatLng.latitude,
            lon = currentLatLng.longitude,
          ),
      mapEntrySource = source ?: MapEntrySource.ADD_ADDRESS_WITH_REFRESH,
      screenTitle = title ?: application.getString(R.string.add_address),
    )
  }

  fun getRemoteConfigLong(key: String?): Long? {
    // Passes the key to remoteConfig.getLong without a blank check.
    return RemoteConfigUtils.remoteConfig.getLong(key)
  }

  fun openAddressSearch(context: Context) {
    AddressUtils.openAddressSearch(context)
  }

  fun openAddressSearch(
    context: Context,
    addressSelectionType: AddressSelectionType,
    source: SearchAddressScreenSource?,
    tagWhenLoggedOut : String?,
  ) {
    // A null source falls back to DEFAULT_SCREEN. The logged-out tag is passed by name.
    AddressUtils.openAddressSearch(
      context,
      addressSelectionType,
      source ?: SearchAddressScreenSource.DEFAULT_SCREEN,
      tagWhenLoggedOut = tagWhenLoggedOut,
    )
  }

}

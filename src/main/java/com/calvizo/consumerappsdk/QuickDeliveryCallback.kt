package com.calvizo.consumerappsdk

import android.content.Context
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
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.bistro.home.feed.viewmodel.FeedCwViewModel
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerForResult
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerForResultProvider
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class QuickDeliveryCallback(private val application: BaseConsumerApplication) :
  ContextFlagMapProvider {

  fun getCurrentAddressId(): Int = LocationHelper.getCurrentAddressId()

  fun getPlatformName(): String {
    ConsumerAppSdkInit.getCallback()
    return "bistro_android"
  }

  fun getCurrentScreenName(): String {
    return ActivityStack.getTopActivityReference()?.get()?.let { activity ->
      ScreenNameHelper.getActivityScreenName(activity)
    } ?: "APP_START"
  }

  fun getDeviceId(): String {
    return DeviceInfo.getAndroidId()
  }

  suspend fun getAccessToken(): String {
    // An empty string is returned when no token is stored.
    return PreferencesManager.getDefaultPreferences().getString("access_token", "")
  }

  fun getMerchantId() : Int? {
    // A missing, empty or non-numeric stored value yields null rather than throwing.
    return PreferencesManager.getDefaultPreferences().getString("merchant_id", "").toIntOrNull()
  }

  fun openCustomerSupport(context: Context?, orderId: String?, cartId: String?) {
    context?.let {
      val intent =
        Intent(it, CustomerSupportActivity::class.java).apply {
          // NEW_TASK is needed because the context may not be an activity. A null context opens
          // nothing.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
          putExtra("order_id", orderId)
          putExtra("cart_id", cartId)
        }
      it.startActivity(intent)
    }
  }

  fun resetPrefetch() {
    (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks).getPrefetchCallback()
    // The job is cancelled before the reference is cleared, so no running prefetch is left without
    // an owner.
    FeedCwViewModel.Companion.prefetchJob?.cancel()
    FeedCwViewModel.Companion.prefetchJob = null
  }

  fun reportUnsupportedDeeplink(context: Context, deeplink: String) {
    // This is tagged EXTERNAL_UNSUPPORTED. Disabled deeplinks below go through a separate
    // DEEPLINK_NON_SUPPORTED event instead.
    DeeplinkAnalytics.trackUnsupportedDeeplink(context, deeplink, "EXTERNAL_UNSUPPORTED", null)
  }

  fun reportDisabledDeeplink(context: Context, deeplink: String) {
    DeeplinkAnalytics.sendDeeplinkEvent(
      DeeplinkEvent.create(context, deeplink),
      "DEEPLINK_NON_SUPPORTED",
      null,
      null,
    )
  }

  fun clearAeroBar() {
    try {
      AeroBarManager.queue.clear()
    } catch (ex: OutOfMemoryError) {

    } catch (e: ArrayIndexOutOfBoundsException) {
    }
    // Observers are notified even if clearing threw one of the caught errors, so the UI re-reads
    // whatever remains in the queue.
    AeroBarManager.notifyObservers()
  }

  suspend fun doOnLogout() {

    // The saved address id is dropped first, so nothing after logout reuses the previous user's
    // location.
    PreferencesManager.getDefaultPreferences().remove("current_address_id")

    withContext(Dispatchers.Main) {
      doOnLogoutOnMain()
    }

    // The analytics SDKs restart only after the main-thread logout work finishes, so they pick up
    // the logged-out state.
    CleverTapManager.initialize()
    AppsFlyerTracker.restart()

    // Clears cached user and session details so the next order flow starts without them.
    ContactHelper.setUserDetails(null)
    ContactHelper.getOrderFlowHelper().setSessionDetails(null)
  }

  suspend fun fetchAccessToken(): String? {
    // The user is logged out without refreshing MQTT. This method always returns null, so callers
    // never receive a new token here.
    AppUserState.logoutUser(refreshMqtt = false)
    withContext(Dispatchers.Main) { fetchAccessTokenOnMain() }
    return null
  }

  fun getPaymentServiceType(): PaymentServiceType {
    val callbacks = (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks)
    return callbacks.getPaymentServiceType()
  }

  override fun setEnabledForContext(context: Context, value: Boolean) {
    // ACCESS_TOKEN is used when value is true and OTHERS otherwise. ActivityLogin reads this from
    // the "source" extra.
    val loginEntrySource = if (value) LoginEntrySource.ACCESS_TOKEN else LoginEntrySource.OTHERS
    context?.let {
      try {
        val fragmentActivity = it as? FragmentActivity
        // Searches up to three levels of added fragments, innermost and last first, before falling back to the activity
        val loginIntentHandler: IntentHandlerForResult? =
          fragmentActivity?.supportFragmentManager?.let { fm ->
            fm.fragments
              .filter { f -> f.isAdded }
              .let { addedFragments ->
                val intentHandlerFragment: IntentHandlerForResult? =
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
                              (nestedFragment as? IntentHandlerForResultProvider)?.getIntentHandlerForResult()
                            }
                            ?: (childFragment as? IntentHandlerForResultProvider)?.getIntentHandlerForResult()
                        }
                        ?: (parentFragment as? IntentHandlerForResultProvider)?.getIntentHandlerForResult()
                    }
                // This `return` exits setEnabledForContext entirely. If neither a fragment nor the
                // activity provides a handler, the login screen is not launched.
                intentHandlerFragment
                  ?: (fragmentActivity as? IntentHandlerForResultProvider)
                    ?.getIntentHandlerForResult()
                  ?: return
              }
          }
        loginIntentHandler
          ?.launchIntent(
            IntentRequestCode.LOGIN,
            Intent(it, ActivityLogin::class.java).apply {
              putExtra("source", loginEntrySource)
            },
            null,
          )
      } catch (ex: Exception) {
        // Any failure while walking fragments or launching is logged and swallowed. The caller
        // gets no signal that login did not open.
        Timber.d(ex)
      }
    }

  }

  private fun fetchAccessTokenOnMain() {
  }

  private fun doOnLogoutOnMain() {
  }

  override fun getMap(): Map<*, *>? {
    val configJson =
      RemoteConfigUtils.remoteConfig.getString("non_supported_calvizo_deeplinks")
    var data: Map<*, *>? = null
    try {
      // If the config string fails to parse, the error is logged and null is returned instead of a
      // map.
      data = Gson().fromJson(configJson, Map::class.java)
    } catch (ex: Exception) {
      Timber.d(ex)
    }
    return data
  }

  fun updateLocation(address: Address, merchantId: Int?) {
    AddressUtils.updateAppLocation(
      address = address,
      fetchConfigState = FetchConfigState.MANUAL_LOCATION_UPDATE,
      merchantId = merchantId,
    )
  }

  fun isDirectLinkMode(): Boolean {
    // && binds tighter than ||, so this is true when the degraded-mode flag is set and a source
    // deeplink exists, or when that deeplink carries direct_link=true. A null deeplink, a missing
    // parameter or any value other than "true" (case-insensitive) gives false for the second half.
    return RemoteConfigUtils.remoteConfig.g("is_degraded_mode_enabled").toBoolean() &&
      (DeeplinkAnalytics.sourceDeeplink != null) ||
      DeeplinkAnalytics.sourceDeeplink
        ?.let { UrlUtils.parseUrlSafely(it) }
        ?.let { UrlUtils.getQueryParamSafely(it, "direct_link") }
        .toBoolean()
  }

  fun getSearchPlaceholder(): Int {
    (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks).getSearchCallback()
    return com.calvizo.bistro.R.string.default_search_bar_placeholder
  }

  fun handleDeeplink(
    context: Context?,
    calvizoDeeplinkActionData: CalvizoDeeplinkActionData?,
    deeplink: String?,
    commonDataKit: Map<String, Any>?,
  ) {
    // A null context or deeplink is ignored silently, and no routing or analytics happens.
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
      val homeActivity = (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks)
        .getHomeActivityClass()
      val intent = Intent(it, homeActivity).apply {
        // CLEAR_TOP with SINGLE_TOP reuses an existing home instance instead of stacking a new
        // one. NEW_TASK allows a non-activity context.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (shouldClearStack) {
          // With NEW_TASK, this wipes every activity in the task before home starts.
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The map is copied into a HashMap so it can go in as a Serializable extra. The caller's
        // map is not shared with the intent.
        putExtra("query_params", HashMap(queryParams))
      }
      it.startActivity(intent)
    }
  }

  fun openProfile(context: Context?) {
    context?.let {
      DeeplinkRouter.handleDeeplink(it, null, DeeplinkUrls.getDeeplink("profile", null), null)
    }
  }

  fun getInAppUpdateConfig(): InAppUpdateConfigData? {
    val primaryConfig = ConfigCall.primaryConfigResponse
    return primaryConfig?.extractInAppUpdateConfigData()
  }

  fun checkForUpdate(activity: FragmentActivity, inAppUpdateData: InAppUpdateData) {
    (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks).getInAppUpdateCallback()
    // An absent config falls back to a default-constructed InAppUpdateConfigData, so each field
    // then takes the defaults below.
    val configData = inAppUpdateData.config ?: InAppUpdateConfigData()
    val showUpdateDialog : AppUpdateEvaluation
    // Update info is requested before the evaluation and UI config are built. The same manager
    // instance is then passed to AppUpdateManager2 below.
    AppUpdate.updateConfig.value.requestUpdateInfo(ActionLambdaDispatcher(inAppUpdateData, 3))
    val playstoreAppUpdateManager = AppUpdate.updateConfig.value
    showUpdateDialog = AppUpdateEvaluation(
      shouldShowUpdateDialog = configData.forceUpdate ?: false,
      updateConfigPriority = configData.updateRequired ?: true
    )
    val optionalUpdateUiConfig = com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration(
      shouldShowOptionalUpdateLater = configData.ignoreChecks ?: false,
      updatePromptSpacingTime = configData.softUpdateThresholdInMs?.let { it/(1000f * 60 * 60) } ?: 8f,
    )
    val uiConfig = PlayStoreAppUpdateUIConfig(
        optionalUpdateConfig =
          PlayStoreAppUpdateUIConfig.OptionalUpdateConfig(
            snackbarConfig =
              SnackBarConfiguration(
                showSnackBarOnUpdateComplete = inAppUpdateData.snackBarData?.shouldShow ?: true,
                snackBarTextColor = activity.getColorFromData(inAppUpdateData.snackBarData?.themeColorData),
              )
          )
    )

    AppUpdateManager2.checkForUpdate(playstoreAppUpdateManager, activity, showUpdateDialog,
      updateUIConfig = uiConfig, optionalUpdateConfiguration = optionalUpdateUiConfig,
      calvizoAppUpdateMeta = CalvizoAppUpdateMeta(inAppUpdateData.source))

  }

  fun autoSelectNearestAddress() {
    AddressUtils.autoSelectNearestAddress(fetchConfigState = FetchConfigState.AUTO_SELECT_NEAREST_ADDRESS)
  }

  fun openAboutUs(context: Context?) {
    context?.let {
      DeeplinkRouter.handleDeeplink(it, null, DeeplinkUrls.getDeeplink("about-us", null), null)
    }
  }

  fun setAgeConsent(isAgeConsentConfirmed: Boolean) {
    (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks).getAgeConsentStatusCallback()
  }

  fun isUiCallbackEnabled(): Boolean {
    (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks).getUiCallback()
    return true
  }

  fun isCrystalEnabled(): Boolean {
    (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks).getCrystalCallback()
    return true
  }

  fun getRemoteConfigString(key: String?): String? {
    return RemoteConfigUtils.remoteConfig.g(key)
  }

  fun openMapScreen(context: Context?, address: Address?, source: MapEntrySource?, title: String?) {
    val currentLatLng = LocationHelper.getCurrentLatLng()
    // A latitude or longitude of exactly 0.0 is treated as unset, just like a null address. In
    // either case the map opens at the current device location.
    val currentAddress : Address? = if (address?.lat == 0.0 || address?.lon == 0.0) null else address
    AddressUtils.openMapScreen(
      context = context,
      address =
        currentAddress
          ?: Address(
            lat = currentLatLng.latitude,
            lon = currentLatLng.longitude,
          ),
      source = source ?: MapEntrySource.ADD_ADDRESS_WITH_REFRESH,
      title = title ?: application.getString(R.string.add_address),
    )
  }

  fun getRemoteConfigLong(key: String?): Long? {
    return RemoteConfigUtils.remoteConfig.f(key)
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
    AddressUtils.openAddressSearch(
      context,
      addressSelectionType,
      source ?: SearchAddressScreenSource.DEFAULT_SCREEN,
      tagWhenLoggedOut = tagWhenLoggedOut,
    )
  }

}

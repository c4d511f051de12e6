package com.calvizo.consumerappsdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.consumerappsdk.BuildConfig
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.notification.deviceinfo.DeviceInfo
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.init.QuickDeliveryLibCallback
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.config.LoaderData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.recycler.AsyncLayoutInflaterFactory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.video.toro.VideoConfigProvider
import com.zomato.ui.atomiclib.utils.video.toro.VideoController
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.lib.init.providers.LibInteractionBridge
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import timber.log.Timber
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's side of the UI kit: the bridge that [com.calvizo.consumerappsdk.initUiKit] wraps in the
 * quick-delivery bridge and hands to the UI libraries. It answers from the app itself (its
 * configuration, network state, package, device id and preferences), runs actions through
 * [ActionManager] and sends tracking events through the quick-delivery callback.
 *
 * The optional switches of the UI kit (async inflation, the video cache's evictor, ...) are off
 * for this app: each answers as the library does when no host is set. Flags that the libraries
 * set through [updateFlag] and [setBooleanPref] are kept for the session.
 */
object UiKitBridgeProvider : LibInteractionBridge {

    private const val TRACKING_EVENT_NAME = "event_name"
    private const val ACCESS_TOKEN_KEY = "access_token"

    /** The flags the libraries set, by name. */
    private val flags = ConcurrentHashMap<String, Boolean>()

    /** Where each video's playback stands, by its url. */
    private val videoPositions = ConcurrentHashMap<String, Long>()

    private val context: Context?
        get() = UiInitHolder.appContext

    private val videoController = object : VideoController {}

    // Types & configurations

    override fun resolveType(typeName: String): Type? = getActionDataType(typeName)

    /** The app adds no layout types of its own to the library's. */
    override fun getLayoutType(type: String): Type? = null

    /**
     * The chat's go-to page ("go_to", as the support hub's page answers it); the app adds no other
     * action types of its own: the quick-delivery bridge resolves them.
     */
    override fun getActionDataType(actionType: String): Type? =
        if (actionType == "go_to") GoToActionData::class.java else null

    override fun isEnabled(): Boolean = false

    override fun getSourceName(): String = context?.packageName.orEmpty()

    // Tracking

    override fun sendTrackingEvents(vararg events: String?) {
        val name = events.firstOrNull() ?: return
        trackProperties(name, events.drop(1))
    }

    override fun sendTrackingEvent(eventType: String, responses: List<String?>) {
        trackProperties(eventType, responses)
    }

    override fun logSnippetAction(position: Int, type: String?, snippetType: String, snippetCategory: String?) {
        track(
            "snippet_action",
            mapOf("position" to position, "type" to type, "snippet_type" to snippetType, "snippet_category" to snippetCategory)
        )
    }

    override fun trackSnippetView(position: Int, id: String, type: String, snippetCategory: String) {
        track(
            "snippet_view",
            mapOf("position" to position, "id" to id, "type" to type, "snippet_category" to snippetCategory)
        )
    }

    override fun trackEvent(eventName: String, startTime: Long, isActive: Boolean) {
        track(eventName, mapOf("start_time" to startTime, "is_active" to isActive))
    }

    override fun logTimedEvent(elapsedTime: Long, message: String) {
        track(message, mapOf("elapsed_time" to elapsedTime))
    }

    override fun recordTiming(elapsedTime: Long, message: String) {
        logTimedEvent(elapsedTime, message)
    }

    /** Sends [properties] as the numbered vars (var1, var2, ...) of the event [name]. */
    private fun trackProperties(name: String, properties: List<String?>) {
        track(name, properties.withIndex().associate { (index, value) -> "var${index + 1}" to value })
    }

    private fun track(name: String, properties: Map<String, Any?>) {
        val callback = quickDeliveryCallback()
        if (callback == null) {
            Timber.d("tracking event before the quick delivery lib: %s", name)
            return
        }
        callback.trackEvent(name, properties + (TRACKING_EVENT_NAME to name))
    }

    /** The quick-delivery callback, once the library has been initialised. */
    private fun quickDeliveryCallback(): QuickDeliveryLibCallback? =
        if (QuickDeliveryLib.isInitialized()) QuickDeliveryLib.quickDeliveryCallback else null

    // Snippets

    /** The app contributes no renderers of its own beyond the libraries'. */
    override fun getInteractionItems(provider: UILibBaseSnippetInteractionProvider): List<Any?> = emptyList()

    override fun getInteractionData(provider: UILibBaseSnippetInteractionProvider): List<Any> = emptyList()

    /**
     * Turns snippet responses into list items: a response goes through [customMapper] when one is
     * given, else its data is the item (a list response gives its items). Items are kept in
     * [itemCache] under the response's id.
     */
    override fun buildTabSnippetData(
        snippetResponses: List<SnippetResponseData?>?,
        allowNetworkRequests: Boolean,
        customMapper: ((SnippetResponseData?) -> List<UniversalRvData?>)?,
        selectedTab: BaseTabSnippet?,
        existingTabs: List<BaseTabSnippet?>?,
        allowTabRefresh: Boolean,
        itemCache: HashMap<String?, UniversalRvData?>?,
        onTabAction: ((Int?) -> Unit)?,
        tooltips: List<ZTooltipDataContainer?>?,
    ): MutableList<UniversalRvData?> {
        val items = mutableListOf<UniversalRvData?>()
        snippetResponses?.forEach { response ->
            val mapped = customMapper?.invoke(response) ?: when (val data = response?.snippetData) {
                is UniversalRvData -> listOf(data)
                is SnippetItemListResponse<*> -> data.itemList.orEmpty().filterIsInstance<UniversalRvData>()
                else -> emptyList()
            }
            mapped.forEach { item -> itemCache?.put(response?.id, item) }
            items.addAll(mapped)
        }
        return items
    }

    override fun bindView(view: View) {
        applyTouchFeedback(view)
    }

    override fun applyTouchFeedback(view: View) {
        view.isHapticFeedbackEnabled = true
    }

    override fun getLoaders(type: String?): List<LoaderData>? = null

    override fun getAnimationData(animationKey: String?): AnimationData? = null

    override fun getAnimationByName(name: String?): AnimationData? = getAnimationData(name)

    override fun getTokenColor(context: Context, token: ColorBucket): Int? = null

    /** The app defines no colour tokens of its own: the library's tokens apply. */
    override fun getTokenForKey(key: String?): ColorBucket? = null

    override fun getColorValue(context: Context, data: ColorBucket): Int? = getTokenColor(context, data)

    override fun getDataByKey(key: String?): ColorBucket? = getTokenForKey(key)

    override fun getTagsFor(key: String?): List<String>? = null

    override fun getLocalizedString(key: String?, imageDimensionProvider: ImageDimensionProvider?): String? {
        val appContext = context ?: return null
        val id = key?.let { appContext.resources.getIdentifier(it, "string", appContext.packageName) } ?: 0
        return if (id != 0) appContext.getString(id) else null
    }

    /** The url as it is: the quick-delivery bridge resizes the urls of its image hosts. */
    override fun getResizedImageUrl(imageUrl: String?, imageDimension: ImageDimensionProvider?): String? = imageUrl

    /** The app's font for a font weight (100 to 900), the regular one for any other weight. */
    override fun getStatusForCode(statusCode: Int): Int = when (statusCode) {
        100 -> R.font.okra_thin
        200 -> R.font.okra_extralight
        300 -> R.font.okra_light
        500 -> R.font.okra_medium
        600 -> R.font.okra_semibold
        700 -> R.font.okra_bold
        800, 900 -> R.font.okra_extrabold
        else -> R.font.okra_regular
    }

    override fun getIntegerForKey(code: Int, key: String?): Int? = null

    // Actions and links

    override fun handleAction(context: Context, actionItemData: ActionItemData?, callback: ApiCallCallback?) {
        ActionManager.handleAction(context, actionItemData)
    }

    override fun openDeepLink(context: Context, link: String) {
        DeeplinkRouter.handleSimpleDeeplink(context, link)
    }

    override fun launchDeepLink(context: Context, url: String) {
        openDeepLink(context, url)
    }

    // Video

    override fun prefetchVideo(videoId: Long, url: String) {
        Timber.d("video %d prefetch left to the player's cache: %s", videoId, url)
    }

    override fun evictVideoCache(videoId: Long, cacheKey: String) {
        videoPositions.remove(cacheKey)
    }

    override fun updateVideoState(videoUrl: String, position: Long, isPlaying: Boolean) {
        videoPositions[videoUrl] = position
    }

    override fun getVideoController(): VideoController = videoController

    override fun getVideoPlayerConfig(): VideoConfigProvider = object : VideoConfigProvider {
        override fun getConfigMap(): HashMap<Any?, Any?> = hashMapOf()

        override val userAgent: String?
            get() = getUserAgent()
    }

    // The app and its device

    override fun getLocale(): String = Locale.getDefault().toLanguageTag()

    override fun getCountryCode(): String = Locale.getDefault().country

    override fun isDarkTheme(): Boolean {
        val uiMode = context?.resources?.configuration?.uiMode ?: return false
        return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    override fun isRtl(): Boolean =
        context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun isTablet(): Boolean = (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    override fun isLargeScreen(): Boolean = isTablet()

    override fun isOnline(): Boolean = NetworkUtils.isNetworkAvailable(context)

    override fun isNetworkAvailable(): Boolean = isOnline()

    override fun getUserAgent(): String? = quickDeliveryCallback()?.getUserAgent()

    override fun getBaseUrl(): String = quickDeliveryCallback()?.getBaseUrl().orEmpty()

    override fun isDebugBuild(): Boolean = BuildConfig.DEBUG

    override fun isDebuggable(): Boolean = isDebugBuild()

    override fun isInternalBuild(): Boolean = isDebugBuild()

    override fun isProduction(): Boolean = !isDebugBuild()

    override fun isAccessibilityEnabled(): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled == true
    }

    override fun isAppInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun getAppName(): String {
        val appContext = context ?: return ""
        return appContext.applicationInfo.loadLabel(appContext.packageManager).toString()
    }

    override fun getAppVersion(): String = packageVersion()?.first.orEmpty()

    override fun getVersionCode(): Int = packageVersion()?.second ?: 0

    /** The app's version name and code, from its package. */
    private fun packageVersion(): Pair<String?, Int>? {
        val appContext = context ?: return null
        return try {
            val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            @Suppress("DEPRECATION")
            info.versionName to info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    override fun getDeviceId(): String = DeviceInfo.getAndroidId()

    override fun getSessionId(): String = quickDeliveryCallback()?.getSessionIdLiveData()?.value.orEmpty()

    /** The access token that the app keeps in its preferences (empty when logged out). */
    override fun getAuthToken(): String = PreferencesManager.getString(ACCESS_TOKEN_KEY)

    override fun isLoggedIn(): Boolean = getAuthToken().isNotEmpty()

    override fun setUserToken(token: String) {
        PreferencesManager.putString(ACCESS_TOKEN_KEY, token)
    }

    /** Root detection is not part of this app: no device counts as rooted. */
    override fun isDeviceRooted(): Boolean = false

    override fun getGson(): Gson? = CommonsKitConfig.getGson()

    override fun getLayoutInflaterFactory(): AsyncLayoutInflaterFactory? = null

    override fun getPerformanceTrackerConfig(): PerformanceAnalysisTrackerConfig? = PerformanceAnalysisTrackerConfig()

    override fun getPerformanceConfig(): PerformanceAnalysisTrackerConfig? = getPerformanceTrackerConfig()

    override fun scaleDimension(valueDp: Int): Int {
        val density = context?.resources?.displayMetrics?.density ?: return valueDp
        return (valueDp * density).toInt()
    }

    // Flags

    override fun updateFlag(flag: String?, value: Boolean) {
        flag?.let { flags[it] = value }
    }

    override fun setBooleanPref(key: String?, value: Boolean) {
        updateFlag(key, value)
    }

    override fun isExperimentEnabled(): Boolean = false

    override fun isViewportImageLoadingEnabled(): Boolean = false

    override fun getRendererFlag(): Boolean? = null

    override fun isFeatureEnabled(): Boolean = false

    override fun isCacheValid(): Boolean = false

    override fun isCacheEnabled(): Boolean = false

    override fun isCrashlyticsEnabled(): Boolean = !isDebugBuild()

    override fun isLocationEnabled(): Boolean = false

    override fun isPushEnabled(): Boolean = false

    override fun isTracking(): Boolean = true

    override fun isWebViewEnabled(): Boolean = true

    override fun isAnimationEnabled(): Boolean = true

    override fun getPageCount(): Int = 0

    override fun getCachedBoolean(): Boolean? = null

    override fun getCachedFlag(): Boolean? = null

    override fun getStoredBoolean(): Boolean? = null

    override fun getOptionalBoolean(): Boolean? = null

    override fun getOptionalFlag(): Boolean? = null

    override fun getFeatureFlag(): Boolean? = null

    override fun getAbTestFlag(): Boolean? = null

    override fun getLocationOverride(): Boolean? = null

    // Logging

    override fun log(data: String) {
        Timber.d(data)
    }

    override fun logWithTag(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    override fun logException(e: Throwable) {
        Timber.e(e)
    }

    override fun reportError(t: Throwable) {
        logException(t)
    }

    override fun reportMessage(message: String) {
        Timber.w(message)
    }
}

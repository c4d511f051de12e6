/*
 * Shows a web page inside a WebView and links it to the app's native actions. setup reads the page
 * model, configures swipe refresh and the WebView, attaches a script bridge and then calls
 * loadPageUrl, which picks a loading path from the URL's host or ends the screen. Page events from
 * BWebViewClient come back through onPageLoadStarted, onPageLoadFinished, onLoadError and
 * shouldOverrideUrl. shouldOverrideUrl turns links into deeplinks, activity results or external
 * opens. State shared across these paths is pageUrl, refreshEnabled, retryCount and actionItems,
 * and the page itself can rewrite several of them through the bridge.
 */
package com.daldelia.quickdelivery.ui.screens.webView

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType as PageScreenType
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.constants.SubscriberType
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils.SubscriberUtils
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.databinding.QdWebViewFragmentBinding
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayType
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.address.models.LocationAndAddressAppRefresh
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.utils.CommonUtils as WebUrlUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.network.preferences.base.NetworkPreferencesImpl
import com.daldelia.quickdelivery.ui.screens.pdpGallery.WebAppInterface
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.common.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

/**
 * Serves as the event listener, back handler and page id source for its own WebView, and
 * identifies itself by instanceId.
 */
class WebViewFragment :
    ViewBindingFragment<QdWebViewFragmentBinding>(),
    WebViewEventListener,
    WeakInteractionHolder.InteractionListener,
    WebViewBackHandler,
    PageIdProvider {

    /**
     * Arguments read from the "fragment_data" bundle entry. A null url makes loadPageUrl finish
     * the activity, enableRefresh seeds refreshEnabled, and shouldHandleAllErrors is passed
     * straight to BWebViewClient.
     */
    data class WebViewFragmentModel(
        val url: String? = null,
        val enableRefresh: Boolean = false,
        val shouldHandleAllErrors: Boolean = true
    ) : QDPageModel {
        /**
         * Returns the fragment class that this model opens.
         */
        override fun getClazz(): Class<*> {
            return WebViewFragment::class.java
        }
    }

    /**
     * Holds this fragment as the listener that shouldOverrideUrl later fetches through
     * interactionRef; it is created on first use.
     */
    private val viewModel by lazy {
        WeakInteractionHolder(this)
    }
    /**
     * Actions the page hands over through pageDismissActions. handleBackPress runs them once the
     * WebView has no history left, and the list stays null until the page sends one.
     */
    private var actionItems: List<ActionItemData>? = null
    /**
     * Per-instance id exposed as pageId and sent with address updates, so that location refresh
     * events can be matched back to this screen in setup.
     */
    private val instanceId = UUID.randomUUID().toString().hashCode()
    /**
     * Counts consecutive silent reloads after load errors; onPageLoadFinished resets it to 0.
     */
    private var retryCount: Int = 0
    /**
     * Falls back to an all-default model, with a null url, when the arguments are missing or hold
     * another type.
     */
    private val model by lazy {
        arguments?.getSerializable("fragment_data") as? WebViewFragmentModel
            ?: WebViewFragmentModel()
    }
    /**
     * URL to load. setup fills it from the model and the page can replace it via setPageUrl; a
     * null value makes loadPageUrl close the activity.
     */
    private var pageUrl: String? = null
    /**
     * Whether pull-to-refresh is active. It starts from the model, the page can toggle it through
     * setRefresh, and onPageLoadFinished stops the spinner only when it is true.
     */
    var refreshEnabled: Boolean = false
    /**
     * Kept so that onDestroyView can unregister the same listener that setup added; it stays null
     * when refresh is off.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    // Exposed to page scripts under the name "JsBridge"
    private class JsBridge(private val fragment: WebViewFragment) : WebAppInterface {
        /**
         * Bridge methods are called on a WebView background thread, which is why setRefresh and
         * goBack move to the main thread first. Only URLs accepted by isInternalWebUrl are kept;
         * any other value, including null, clears pageUrl, so the next loadPageUrl call finishes
         * the activity.
         */
        @JavascriptInterface
        override fun setPageUrl(url: String?) {
            fragment.pageUrl = url?.takeIf { WebUrlUtils.isInternalWebUrl(it) }
        }

        @JavascriptInterface
        override fun openDeeplink(deeplink: String?) {
            fragment.fireDeeplink(deeplink)
        }

        /**
         * The parsed JSON list replaces actionItems wholesale. If parsing throws, the assignment
         * never happens, so the earlier list stays in place and the error is only logged.
         */
        @JavascriptInterface
        override fun pageDismissActions(actions: String?) {
            try {
                fragment.actionItems = CommonsKitConfig.gson.fromJson(
                    actions,
                    object : TypeToken<List<ActionItemData>>() {}.type
                )
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        /**
         * Opens the native address picker through ActionManager, using the select-without-refresh
         * source and the select address screen.
         */
        @JavascriptInterface
        override fun getAddress(isLocationRefreshNeeded: Boolean) {
            val data = SelectAddressData(
                addressSelectionSource = AddressSelectionType.SOURCE_SELECT_ADDRESS_WITHOUT_REFRESH,
                screenSource = SearchAddressScreenSource.SELECT_ADDRESS_SCREEN
            )
            ActionManager.performAction(
                fragment.context,
                ActionItemData(actionType = "select_address", actionData = data)
            )
        }

        /**
         * Parses the page's address JSON and passes it to the SDK callback tagged with instanceId,
         * the same id that the refresh collector in setup matches. A null parse result makes the
         * !! throw, and that error, like any parse failure, is caught and only logged.
         */
        @JavascriptInterface
        override fun updateLocation(address: String?) {
            try {
                val address = CommonsKitConfig.gson.fromJson(
                    address,
                    Address::class.java
                )
                QuickDeliveryLib.quickDeliverySDKCallback.updateSelectedAddress(
                    address!!,
                    fragment.instanceId.toString()
                )
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        /**
         * Launches on the main thread because the views can only be changed there. refreshEnabled
         * is written in the same block, so it stays in step with the layout.
         */
        @JavascriptInterface
        override fun setRefresh(shouldEnableRefresh: Boolean) {
            with(fragment) {
                lifecycleScope.launch(Dispatchers.Main + CommonUtils.exceptionHandler) {
                    refreshEnabled = shouldEnableRefresh
                    binding.swipeRefreshLayout.isEnabled = refreshEnabled
                    binding.swipeRefreshLayout.isNestedScrollingEnabled = refreshEnabled
                }
            }
        }

        /**
         * Posting to the WebView moves the back press onto the main thread, where it goes through
         * the activity's back dispatcher like a hardware back press.
         */
        @JavascriptInterface
        override fun goBack(empty: Boolean) {
            fragment.binding.webView.post(
                Runnable { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
            )
        }

        /**
         * Delegates to the default WebAppInterface implementation, as does pageLoaded below.
         */
        @JavascriptInterface
        override fun fireAnalytics(event: String?) = super.fireAnalytics(event)

        @JavascriptInterface
        override fun pageLoaded(empty: Boolean) = super.pageLoaded(empty)
    }
    /**
     * Returns true when WebView history consumed the press. With no history, it runs the dismiss
     * actions the page supplied and returns false, so the caller carries on with normal back
     * behaviour.
     */
    override fun handleBackPress(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            ActionManager.performActions(context, actionItems)
            false
        }
    }
    /**
     * Has three outcomes. The one compared host gets the network preference headers, query params
     * and the cached access_token as request headers. Other internal URLs load plainly, and
     * anything else, including a null pageUrl, logs the unknown-URL event and finishes the
     * activity. onLoadError also calls this to reload.
     */
    fun loadPageUrl() {
        val url = pageUrl
        if (url == null) {
            logToAnalytics(0, ResourceUtils.getString(R.string.unknown_url))
            activity?.finish()
            return
        }

        // host is null for URLs without an authority, which sends them on to the isInternalWebUrl
        // check.
        val host = Uri.parse(url).host
        with(binding.webView) {
            if (host != null && host.equals("shop.example")) {

                // Later puts overwrite earlier keys, so a query param named like a header wins
                // over it, and access_token overrides both.
                val headers = mutableMapOf<String, String>().apply {
                    val kit = NetworkPreferencesImpl(requireContext())
                    putAll(kit.getHeaders())
                    putAll(kit.getQueryParams())
                    put("access_token", NetworkHelper.cachedValue)
                }

                loadUrl(url, headers)
            } else if (WebUrlUtils.isInternalWebUrl(url)) {
                loadUrl(url)
            } else {
                logToAnalytics(0, ResourceUtils.getString(R.string.unknown_url))
                activity?.finish()
            }
        }
    }

    /**
     * Shows the progress overlay on each navigation start, on the lifecycle scope's main
     * dispatcher.
     */
    override fun onPageLoadStarted() {
        lifecycleScope.launch {
            binding.loadingErrorOverlay.setData(
                LoadingErrorOverlayDataType.loading(
                    PageScreenType.Others.curate(pageUrl),
                    overlayType = LoadingErrorOverlayType.PROGRESS_VIEW
                )
            )
        }
    }

    /**
     * Clears the retry counter so that later errors get the full set of silent reloads again,
     * hides the overlay and, when refresh is on, stops the pull-to-refresh spinner.
     */
    override fun onPageLoadFinished() {
        lifecycleScope.launch {
            retryCount = 0
            binding.loadingErrorOverlay.setData(LoadingErrorOverlayDataType.none(PageScreenType.Others.curate(pageUrl)))
            if (refreshEnabled) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onLoadError(request: WebResourceRequest?, error: WebResourceError?) {
        // Trace: at retryCount 0, 1 and 2 the count is raised and the page is reloaded, so the
        // first three consecutive errors are silent. The fourth error, at count 3, shows the
        // full-screen error, whose retry button goes through WebViewRefreshListener. The log line
        // records the count after any increment.
        lifecycleScope.launch {
            // Reload silently a few times before showing the error overlay
            if (retryCount > 2) {
                binding.loadingErrorOverlay.setData(
                    LoadingErrorOverlayDataType.error(
                        screenType = PageScreenType.Others.curate(pageUrl),
                        refreshClickListener = android.view.View.OnClickListener {
                            WebViewRefreshListener(this@WebViewFragment).onClick(it)
                        },
                        message = ResourceUtils.getString(R.string.something_went_wrong_please_try_again),
                        loadingErrorOverlaySizeType = LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS
                    )
                )
            } else {
                retryCount++
                loadPageUrl()
            }

            Timber.d(
                Throwable(
                    "web_view_activity" +
                        "ErrorCode: " + error?.errorCode +
                        " Description: " + error?.description +
                        " RetryCount " + retryCount
                )
            )
        }
    }

    /**
     * Returns the URL and its action value as RESULT_OK extras. With a null url no result is set,
     * but the activity finishes either way.
     */
    override fun onNavigate(url: String?, state: String?) {
        Intent().run {
            url?.let {
                putExtra("url", it)
                putExtra("action_state", state)
                activity?.setResult(Activity.RESULT_OK, this)
            }
        }
        activity?.finish()
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        var shouldOverride = false
        // Opaque URIs become null because getQueryParameter throws on them, so they skip the query
        // checks.
        url?.let { url ->
            val uri = Uri.parse(url).takeIf { it.isHierarchical }
            // Fetched once per call. If it is null, a matching branch still returns true but fires
            // nothing.
            val listener = viewModel.interactionRef.get()
            if (url.startsWith("daldelia://")) {
                listener?.fireDeeplink(url)
                shouldOverride = true
            } else if (!TextUtils.isEmpty(uri?.getQueryParameter("deeplink"))) {
                listener?.fireDeeplink(uri?.getQueryParameter("deeplink"))
                shouldOverride = true
            } else {
                val action = uri?.getQueryParameter("action")
                when (action) {
                    "success",
                    "redirect",
                    "go_back" -> {
                        listener?.onNavigate(url, action)
                        shouldOverride = true
                    }
                }
            }
            if (!shouldOverride && !WebUrlUtils.isInternalWebUrl(url)) {
                CommonUtils.openUrl(requireContext(), url)
                return true
            }
        }
        return shouldOverride
    }

    /**
     * Wraps the deeplink, which may be null, in a calvizo_deeplink action for ActionManager. Both
     * the bridge's openDeeplink and shouldOverrideUrl reach this method.
     */
    override fun fireDeeplink(deeplink: String?) {
        ActionManager.performAction(
            context,
            ActionItemData(actionType = "calvizo_deeplink", actionData = CalvizoDeeplinkActionData(deeplink))
        )
    }

    /**
     * Order matters here. pageUrl and refreshEnabled are set before the overlay and loadPageUrl
     * read them, and the client and bridge are attached before the first loadUrl, so the first
     * page reports to this fragment and can reach the bridge.
     */
    override fun setup(savedInstanceState: Bundle?) {
        // ensureScheme is applied only to the model URL; URLs the page sets later are used as
        // given.
        pageUrl = model.url?.let { with(UrlUtils) { it.ensureScheme() } }
        refreshEnabled = model.enableRefresh
        binding.loadingErrorOverlay.setData(
            LoadingErrorOverlayDataType.loading(
                PageScreenType.Others.curate(pageUrl),
                overlayType = LoadingErrorOverlayType.PROGRESS_VIEW
            )
        )
        // With refresh on, the spinner sits between offset and twice offset from the top, tinted
        // with themeColor500, and scroll and refresh listeners are registered. With refresh off,
        // both swipe and nested scrolling are disabled.
        if (refreshEnabled) {
            val offset = CommonUtils.dimensionValue
            binding.swipeRefreshLayout.run {
                setProgressViewOffset(true, offset, offset * 2)
                setColorSchemeColors(ThemeUtils.getColorFromAttr(R.attr.themeColor500, requireContext()))
            }
            binding.webView.viewTreeObserver.addOnScrollChangedListener(
                WebViewScrollListener(this, 0).also { scrollListener = it }
            )
            binding.swipeRefreshLayout.setOnRefreshListener(WebViewRefreshListener(this@WebViewFragment))
        } else {
            binding.swipeRefreshLayout.isEnabled = false
            binding.swipeRefreshLayout.isNestedScrollingEnabled = false
        }
        with(binding.webView) {
            webViewClient = BWebViewClient(this@WebViewFragment, model.shouldHandleAllErrors)
            // JavaScript must be on for the bridge and page scripts to run. Media may autoplay
            // without a tap.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.mediaPlaybackRequiresUserGesture = false
            addJavascriptInterface(JsBridge(this@WebViewFragment), "JsBridge")
        }
        loadPageUrl()

        // Collected only while the view is resumed, and collectLatest cancels a running handler
        // when a newer refresh arrives. The page gets a location_changed event only for a manual
        // location change that is still loading and whose pageId equals instanceId, the id this
        // screen passes with updateSelectedAddress.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppRefreshHelper.refreshFlow.collectLatest {
                    val locationRefresh = it.data as? LocationAndAddressAppRefresh
                    if (locationRefresh != null &&
                        it.type == AppRefreshTrigger.MANUAL_LOCATION_CHANGE &&
                        locationRefresh.state == AppRefreshState.LOADING &&
                        locationRefresh.pageId != null &&
                        locationRefresh.pageId == instanceId
                    ) {
                        binding.webView.evaluateJavascript(
                            "javascript: document." +
                                "dispatchEvent(new CustomEvent(\"location_changed\"))",
                            null
                        )
                    }
                }
            }
        }

        // Subscribes to SELECT_ADDRESS results for the view's lifetime and passes each one to
        // MultiActionLambda.
        SubscriberUtils().handleSubscriberScopeType(
            SubscriberType.SELECT_ADDRESS.toString(),
            this,
            viewLifecycleOwner
        ) { MultiActionLambda(this, 28).invoke(it) }
    }

    /**
     * Supplies no view model; screen tracking uses the WebView type and event name with automatic
     * visit tracking.
     */
    override val baseViewModel: BaseViewModel? get() = null
    override val screenType: ScreenType get() = ScreenType.WebView
    override val screenEventName: String get() = ScreenEventName.WebViewScreen.event
    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.AUTO

    /**
     * Reports the current pageUrl under the url key, so the value may be null.
     */
    override fun getCustomScreenProperties(): HashMap<String, Any>? = hashMapOf<String, Any?>("url" to pageUrl) as HashMap<String, Any>

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdWebViewFragmentBinding =
        { inflater, parent, attachToParent -> QdWebViewFragmentBinding.inflate(inflater, parent, attachToParent) }

    /**
     * Unregisters the scroll listener and the bridge and blanks the page before destroy, all
     * before super.onDestroyView while binding is still in use.
     */
    override fun onDestroyView() {
        binding.run {
            scrollListener?.let { webView.viewTreeObserver.removeOnScrollChangedListener(it) }
            webView.removeJavascriptInterface("JsBridge")
            webView.loadUrl("about:blank")
            webView.destroy()
        }
        super.onDestroyView()
    }

    /**
     * Tells the page it is about to be hidden before the fragment pauses; onResume sends the
     * matching viewWillAppear after resuming.
     */
    override fun onPause() {
        binding.webView.run {
            evaluateJavascript(
                "javascript:document.dispatchEvent(new CustomEvent(\"viewWillDisappear\"))",
                null
            )
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.run {
            evaluateJavascript(
                "javascript:document.dispatchEvent(new CustomEvent(\"viewWillAppear\"))",
                null
            )
        }
    }

    /**
     * Returns the same value that address updates carry and that refresh events are matched on.
     */
    override val pageId: Int get() = instanceId

    companion object
}

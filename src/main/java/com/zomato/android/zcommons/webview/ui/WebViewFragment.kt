/*
 * Hosts a web view inside a lazily inflated fragment stub and mediates between the page, a status
 * overlay and the hosting activity. Once the stub inflates, onStubInflated wires the view,
 * overlay, scroll callback and keyboard padding, and reads the URL from arguments. The page loads
 * only on the first onVisible after each view creation. Load callbacks switch the overlay between
 * loader, content and error states, with the loadFailed flag keeping a failed page from being
 * shown. Navigation requests go first to WebViewInteractionHolder, and unhandled URLs that fail
 * the URL check open in a Custom Tab, or in any browser if none exists.
 */
package com.zomato.android.zcommons.webview.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.databinding.FragmentBaseWebViewBinding
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.scrollView.OnScrollChangedListener
import com.zomato.android.zcommons.utils.NetworkHelperKt
import com.zomato.android.zcommons.webview.helpers.WebViewInteractionHolder
import com.zomato.android.zcommons.webview.helpers.WebViewScrollCallback
import com.zomato.android.zcommons.webview.views.ZomatoWebView
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.init.UiLibBridge

open class WebViewFragment :
    LazyStubFragment(),
    WebViewInteractionHolder.WebViewInteraction,
    OnScrollChangedListener,
    WebViewScrollCallback,
    BackPressHandler {
  /**
   * Page-state overlay; each state handler replaces its item with a new NitroOverlayData.
   */
  private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
  private var webView: ZomatoWebView? = null
  private var container: ConstraintLayout? = null
  private var layoutHelper: KeyboardPaddingHelper? = null
  var url: String? = null
  var permissionRequest: PermissionRequest? = null
  /**
   * Shared by onLoadFailed and showWebView, so only the first outcome, failed or loaded, is
   * tracked per fragment instance.
   */
  private var jumboEventSent = false
  private var host: WebViewHost? = null
  /**
   * Set by onLoadFailed and cleared only by showLoader, so a late showWebView after a failure
   * leaves the error overlay in place.
   */
  private var loadFailed = false
  /**
   * Guards onVisible against reloading; onDestroyView clears it so a recreated view loads again.
   */
  private var urlLoaded = false
  private val webViewHelper = lazy { WebViewInteractionHolder(this) }
  /**
   * Its pending callbacks and messages are all removed in onDestroy.
   */
  val handler = Handler(Looper.getMainLooper())

  override fun shouldOverrideUrl(url: String?): Boolean {
    if (url != null) {
      // The interaction helper gets the first chance to consume the URL.
      var handled = webViewHelper.value.shouldOverrideUrl(url)
      // URLs that may not be shown inside the web view are opened externally.
      if (!handled && !NetworkHelperKt.isZomatoUrl(url)) {
        handleLink(url)
        // Returning true stops the web view from also loading a URL that was just handed to the
        // browser.
        handled = true
      }
      return handled
    }
    return false
  }

  override fun getLayoutResId() = R.layout.fragment_base_web_view

  override fun createBinding(inflatedView: View): ViewBinding {
    val binding = FragmentBaseWebViewBinding.bind(inflatedView)
    return binding
  }

  override fun onVisible() {
    // The load is deferred until the fragment is visible, not done at inflation.
    if (!urlLoaded) {
      loadUrlWithHeaders(url)
      urlLoaded = true
    }
  }

  override fun onStubInflated(view: View, bundle: Bundle?) {
    onViewCreated(view, bundle)
    // Tracking event for WebView Opened
    Jumbo.trackRecord(AnalyticsEvent2.builder().setEventName("WEBVIEW_OPENED").build())
    // Destroys any web view from an earlier inflation before the reference is replaced.
    webView?.destroy()
    webView = view.findViewById(R.id.zomato_web_view)
    overlay = view.findViewById(R.id.nitro_overlay)
    overlay?.setOverlayClickInterface(MultiEventDispatcher(this, 12))
    webView?.setOnScrollChangedCallback(this)
    var overlaydata = NitroOverlayData()
    overlaydata.spanCount = 1
    overlaydata.horizontalOffset = 0
    overlay?.setItem(overlaydata)

    arguments?.also {
      // The argument defaults to an empty string, so url stays non-null whenever arguments exist.
      url = it.getString("url", "")
    }
    webView?.setWebViewDelegate(this)
    container = view.findViewById(R.id.container_root)
    val activity = activity
    if (activity != null && container != null) {
      val activityWindow = activity.window
      // The padding helper is created only when the window's system UI flags are exactly
      // LAYOUT_STABLE plus LAYOUT_FULLSCREEN; any other combination leaves the existing helper, if
      // any, in place.
      if (activityWindow.decorView.systemUiVisibility ==
          (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)) {
        layoutHelper?.unregisterLayoutListener()
        layoutHelper = KeyboardPaddingHelper(activity, container!!)
      }
    }
    layoutHelper?.apply {
      // Unregistering before adding keeps repeated inflations from stacking duplicate global
      // layout listeners.
      unregisterLayoutListener()
      if (rootView != null && layoutListener != null) {
        rootView!!.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
      }
    }
  }

  fun loadUrlWithHeaders(url: String?) {
    val headers = webView?.headers
    // A PermissionWebChromeClient is installed on every load; the current headers are read and
    // assigned back before the URL loads.
    webView?.setWebChromeClient(PermissionWebChromeClient(this))
    if (headers != null) webView?.headers = headers
    if (url != null) webView?.loadUrl(url)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host is kept only when the attaching context implements WebViewHost, so scroll
    // forwarding is a no-op otherwise.
    if (context is WebViewHost) {
      host = context
    }
  }

  override fun onBackPress(): Boolean {
    // Back presses go to the web view's history first; false lets the caller handle them.
    if (webView != null && webView!!.canGoBack()) {
      webView?.goBack()
      return true
    }
    return false
  }

  override fun onDestroy() {
    webView?.destroy()
    // Unregistering and nulling the helper's view and listener drops its references to the view
    // hierarchy.
    layoutHelper?.apply {
      unregisterLayoutListener()
      rootView = null
      layoutListener = null
    }
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  override fun onDestroyView() {
    urlLoaded = false
    super.onDestroyView()
  }

  override fun onPause() {
    webView?.onPause()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    webView?.onResume()
    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
  }

  override fun onScroll(scrollX: Int, scrollY: Int) {
    if (host != null) {
      host!!.onWebViewScroll(scrollX, scrollY)
    }
  }

  override fun openUri(phoneNumber: Uri) {
    try {
      // Resolves the activity only while the fragment is added, then bails out if it is finishing
      // or destroyed.
      val safeActivity = (if (isAdded) this else null)?.activity
      if (safeActivity == null || safeActivity.isFinishing || safeActivity.isDestroyed) {
        return
      }
      // ACTION_CALL is started only when the call-phone permission check passes; otherwise the
      // method returns silently.
      if (!PermissionChecks.ensureCallPhonePermission(safeActivity)) return
      val aIntent = Intent(Intent.ACTION_CALL)
      aIntent.data = phoneNumber
      safeActivity.startActivity(aIntent)
    } catch (ex: ActivityNotFoundException) {
      AtomicLibInit.logException(ex)
    }
  }

  override fun showAlert(toAddressList: String?, subject: String?, body: String?, cc: String?) {
    val intent = Intent(Intent.ACTION_SEND)
    // Each single address string is wrapped in a one-element array, as the email extras expect
    // arrays.
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toAddressList))
    intent.putExtra(Intent.EXTRA_TEXT, body)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_CC, arrayOf(cc))
    intent.type = "message/rfc822"
    try {
      startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
      AtomicLibInit.logException(ex)
    }
  }

  override fun showError(text: String) {
    // Copies the given text to the clipboard under an empty label; a missing activity makes this a
    // no-op.
    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip: ClipData = ClipData.newPlainText("", text)
    clipboard?.setPrimaryClip(clip)
  }

  override fun logEvent(message: String) {
    // Offers the message to any app that accepts plain text through a chooser titled from
    // share_via.
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
    startActivity(
      Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.share_via)),
    )
  }

  override fun closeWebView() {}

  override fun loadUrl(url: String?) {
    loadUrlWithHeaders(url)
  }

  override fun onLoadFailed() {
    if (!jumboEventSent) {
      // Tracking event for WebView Failed
      Jumbo.trackRecord(AnalyticsEvent2.builder().setEventName("WEBVIEW_FAILED").build())
      jumboEventSent = true
    }
    loadFailed = true
    val overlayData = NitroOverlayData()
    overlayData.spanCount = 1
    overlayData.horizontalOffset = 1
    // The empty-state view type is 1 when a network connection exists and 0 otherwise.
    overlayData.noContentViewData.viewType = if (NetworkHelperKt.isNetworkConnected()) 1 else 0
    overlay?.setItem(overlayData)
  }

  override fun showWebView() {
    if (!loadFailed) {
      if (!jumboEventSent) {
        // Tracking event for WebView Loaded
        Jumbo.trackRecord(AnalyticsEvent2.builder().setEventName("WEBVIEW_LOADED").build())
        jumboEventSent = true
      }
      // Reveals the web view that showLoader hid and resets the overlay to the same item used at
      // inflation.
      webView?.visibility = View.VISIBLE
      val overlayData = NitroOverlayData()
      overlayData.spanCount = 1
      overlayData.horizontalOffset = 0
      overlay?.setItem(overlayData)
    }
  }

  override fun showLoader() {
    webView?.visibility = View.GONE
    val overlayData = NitroOverlayData()
    overlayData.spanCount = 1
    overlayData.progressBarType = 1
    overlayData.horizontalOffset = 2
    overlay?.setItem(overlayData)
    // Starting a new load clears the failure flag so the next showWebView can reveal the page.
    loadFailed = false
  }

  override fun finishActivity() {
    activity?.finish()
  }

  override fun fireDeeplink(deeplink: String?) {
    if (context != null && !deeplink.isNullOrEmpty()) {
      // requireContext cannot throw here because context was checked just above.
      UiLibBridge.delegate?.openDeepLink(requireContext(), deeplink)
    }
  }

  override fun handleLink(url: String) {
    if (!isAdded) return
    val activity = activity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
      try {
        val intentBuilder = CustomTabsIntent.Builder()
        // Opens the link in a Custom Tab with a white toolbar and bottom-slide enter and exit
        // animations.
        val color = ResourceUtils.getColorFromContext(activity, R.color.color_white)
        intentBuilder.setToolbarColor(color)
        // Animations
        intentBuilder.setStartAnimations(
          activity,
          R.anim.slide_in_bottom_fast,
          R.anim.no_anim,
        )
        intentBuilder.setExitAnimations(
          activity,
          R.anim.no_anim,
          R.anim.slide_out_bottom_fast,
        )
        val customTabsIntent = intentBuilder.build()
        customTabsIntent.launchUrl(activity, Uri.parse(url))
      } catch (e: ActivityNotFoundException) {
        // With no Custom Tabs handler, the link falls back to a plain ACTION_VIEW intent; other
        // failures are only logged, since the broader catch comes second.
        fallbackOpen(activity, url)
      } catch (e: Exception) {
        AtomicLibInit.logException(e)
      }
    }
  }

  private fun fallbackOpen(activity: Activity, url: String) {
    try {
      val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      activity.startActivity(browserIntent)
    } catch (e: ActivityNotFoundException) {
      AtomicLibInit.logException(e)
    }
  }

  companion object

  /**
   * Implemented by the hosting activity to receive scroll offsets forwarded from onScroll.
   */
  interface WebViewHost {
    fun finishActivity()

    fun onWebViewScroll(scrollX: Int, scrollY: Int)
  }
}

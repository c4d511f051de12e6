/*
 * Intercepts web navigation and turns links that carry an action query parameter into app actions,
 * such as posting a home refresh, firing deeplinks, loading another URL, logging share content,
 * closing the web view or finishing the host activity. Links that are neither a handled action nor
 * an app URL go to handleLink and count as overridden. The host is captured on attach when it
 * implements WebViewHost, so finishActivity can delegate to it.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.android.zcommons.utils.NetworkHelper
import com.zomato.android.zcommons.webview.helpers.WebViewInteractionHolder
import com.zomato.android.zcommons.webview.helpers.ZPLActionLiveData

class ZPLWebFragment : WebViewFragment() {
  var webViewListener: WebViewFragment.WebViewHost? = null
  var actionHandler: WebViewInteractionHolder? = null

  companion object {}

  // Action links are handled here; any other link that is not an app URL goes to handleLink.
  override fun shouldOverrideUrl(url: String?): Boolean {
    return if (url != null) {
      // The interaction holder is created lazily on the first non-null URL, so handleActionLink
      // has one to dispatch through.
      if (actionHandler == null) {
        actionHandler = WebViewInteractionHolder(this)
      }
      val handled = handleActionLink(url)
      if (!handled && !NetworkHelper.isAppUrl(url)) {
        handleLink(url)
        true
      } else {
        handled
      }
    } else {
      false
    }
  }

  private fun handleActionLink(url: String): Boolean {
    val handler = actionHandler
    // getQueryParameter throws on opaque URIs such as mailto: links, so those are reported as
    // unhandled.
    val uri = Uri.parse(url).takeIf { it.isHierarchical } ?: return false
    return handler?.run {
      // For example, a URL with action=zpl_redirect and a redirect_url parameter loads that URL
      // and returns true, while a missing or unrecognised action returns false and lets
      // shouldOverrideUrl decide.
      when (uri.getQueryParameter("action")) {
        "zpl_subscribed" -> {
          ZPLActionLiveData.getInstance().post("refresh_home")
          uri.getQueryParameter("deeplink_url")?.let { interactionRef.get()?.fireDeeplink(it) }
          interactionRef.get()?.finishActivity()
          true
        }
        "zpl_redirect" -> {
          uri.getQueryParameter("redirect_url")?.let { interactionRef.get()?.loadUrl(it) }
          true
        }
        "zpl_navigate" -> {
          uri.getQueryParameter("deeplink_url")?.let { interactionRef.get()?.fireDeeplink(it) }
          true
        }
        "zpl_share" -> {
          uri.getQueryParameter("share_content")?.let { interactionRef.get()?.logEvent(it) }
          true
        }
        "crystal_refresh_and_go_back" -> {
          // Closes the web view and then finishes the activity, whereas zpl_crystal_refresh below
          // only closes it.
          interactionRef.get()?.closeWebView()
          interactionRef.get()?.finishActivity()
          true
        }
        "zpl_crystal_refresh" -> {
          interactionRef.get()?.closeWebView()
          true
        }
        "go_back" -> {
          interactionRef.get()?.finishActivity()
          true
        }
        else -> false
      }
    } ?: false
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is WebViewFragment.WebViewHost) {
      webViewListener = context
    }
  }

  override fun finishActivity() {
    webViewListener?.finishActivity()
  }

  override fun closeWebView() {
    // Nothing is sent while the fragment has no context, and the broadcast intent carries no
    // extras.
    context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("action_refresh_crystal")) }
  }
}

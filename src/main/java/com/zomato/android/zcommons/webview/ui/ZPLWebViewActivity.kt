/*
 * Hosts a ZPLWebFragment: on first creation it reads the url extra, appends any postback_params as
 * query parameters, and adds the fragment under its class-name tag. onCreate then adjusts the
 * toolbar from intent flags, and the status bar is always set to the transparent light
 * configuration. Permission results with request code 8 are routed through that tag to the
 * fragment, whose stored web permission request is granted audio capture or denied on its handler.
 */
package com.zomato.android.zcommons.webview.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.network.utils.UrlUtil
import com.zomato.ui.atomiclib.data.StatusBarConfig

class ZPLWebViewActivity : WebViewActivity() {

  companion object {}

  private var url: String? = ""

  override fun addFragment(savedInstanceState: Bundle?) {
    // Skipped on recreation, because the fragment manager restores the existing fragment and
    // adding another would duplicate it.
    if (savedInstanceState == null) {
      intent?.extras?.let {
        var url = it.getString("url", "")
        // Postback params are used only when both url and params are non-empty; entries with a
        // null key or value are dropped before appending.
        val postbackParams = it.getString("postback_params", "")?.takeIf { params ->
          url.isNotEmpty() && params.isNotEmpty()
        }
        postbackParams?.let { params ->
          url = NetworkUtils.appendQueryParams(
            url,
            NetworkUtils.getQueryMap(params).mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }
          )
        }
        val fragment = ZPLWebFragment().apply {
          arguments = Bundle().apply {
            putString("url", url)
          }
        }
        setBackPressListener(fragment)
        supportFragmentManager.beginTransaction().run {
          // onRequestPermissionsResult uses this tag to find the fragment again.
          add(R.id.fragment_container, fragment, ZPLWebFragment::class.java.simpleName)
          commit()
        }
      }
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    url = intent?.extras?.getString("url", "") ?: ""
    val shouldHideBackButton = intent?.extras?.getBoolean("should_hide_back_button", false)
    val shouldHideToolbar = intent?.extras?.getBoolean("should_hide_toolbar", false)

    if (!isOpaqueToolbar) {
      val actionbarBackground = findViewById<View>(R.id.actionbar_background)
      actionbarBackground.setBackgroundColor(ResourceUtils.getColorFromContext(actionbarBackground.context, R.color.color_transparent))
    }
    // The extras are nullable Booleans, so comparing to true treats a missing bundle as false.
    if (shouldHideBackButton == true) {
      findViewById<View>(R.id.back_icon).visibility = View.GONE
    }
    if (shouldHideToolbar == true) {
      findViewById<View>(R.id.toolbar_layout).visibility = View.GONE
    }
  }

  override fun setupDefaultStatusBar(activity: Activity?) {
    // Ignores the passed activity and always configures this one.
    configureStatusBar(StatusBarConfig.transparentLightConfig, this)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    val fragment = supportFragmentManager.findFragmentByTag(ZPLWebFragment::class.java.simpleName)
    if (fragment != null && fragment.isAdded && fragment is ZPLWebFragment) {
      if (requestCode == 8) {
        val noResults = (grantResults.size == 0)
        val handler = fragment.handler
        // An empty grantResults array, as when the permission dialog is interrupted, is treated as
        // a denial, which also avoids indexing into it.
        if (!noResults && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // Both branches post to the fragment's handler, and a null permissionRequest makes them
          // do nothing.
          handler.post { fragment.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) }
        } else {
          handler.post { fragment.permissionRequest?.deny() }
        }
      }
    }
  }
}

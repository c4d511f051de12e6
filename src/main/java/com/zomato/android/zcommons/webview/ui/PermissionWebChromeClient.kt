/*
 * Handles a web page's request for device resources by storing it on the fragment and looking only
 * at the first requested resource. When that resource is audio capture, the fragment is added, its
 * activity is still alive and PermissionChecks.ensureRecordAudioPermission returns true, a task
 * that grants audio capture is posted to the fragment's handler; any other first resource is only
 * logged.
 */
package com.zomato.android.zcommons.webview.ui

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.init.AtomicLibInit

class PermissionWebChromeClient(val fragment: WebViewFragment) : WebChromeClient() {

  override fun onPermissionRequest(request: PermissionRequest?) {
    // The request is stored before any check, so a later permission result can still grant or deny
    // this same request.
    fragment.permissionRequest = request
    request?.resources?.let {
      val resources = if (it.isEmpty()) null else it
      resources?.let {
        if (resources[0] == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
          fragment.takeIf { it.isAdded }?.activity?.run {
            if (!isFinishing && !isDestroyed) this else null
          }?.takeIf {
            PermissionChecks.ensureRecordAudioPermission(it)
          }?.let {
            fragment.handler.post(AudioPermissionGrantTask(fragment))
          }
        } else {
          AtomicLibInit.log("Permission request not supported ${resources[0]}")
        }
      }
    }
  }

  class AudioPermissionGrantTask(val fragment: WebViewFragment) : Runnable {
    override fun run() {
      fragment.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
    }
  }
}

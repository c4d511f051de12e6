package com.calvizo.consumerappsdk.ui.base

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deprecated.utils.PermissionUtils
import com.calvizo.consumerappsdk.ui.interfaces.TabListener
import com.calvizo.preferences.PreferencesManager
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.base.ViewBindingActivity
import timber.log.Timber

abstract class BaseActivity<VB : ViewBinding> :
  ViewBindingActivity<VB>(),
  TabListener {

  open fun getContainerIdForAeroBar(): Int {
    return R.id.content
  }

  /**
   * Returns the fragment tagged with the name of the top back stack entry, or null when the back
   * stack is empty or no fragment has that tag.
   */
  fun getCurrentFragment(): Fragment? {
    val size = supportFragmentManager.backStackEntryCount
    if (size > 0) {
      val fragmentTag = supportFragmentManager.getBackStackEntryAt(size - 1).name
      return supportFragmentManager.findFragmentByTag(fragmentTag)
    }
    return null
  }

  var notShownYet = true

  override fun getReferrer(): Uri? {
    return super.getReferrer()
  }

  /**
   * The bundle, key and tag arguments are unused here; subclasses are expected to override this.
   * The base only runs the fragment transactions still pending.
   */
  open fun loadFragment(bundle: Bundle?, keyBackStack: Int, tag: String?) {
    supportFragmentManager.executePendingTransactions()
  }

  open fun permissionGranted(requestCode: Int) {}

  open fun permissionDenied(requestCode: Int) {}

  open fun permissionDeniedNeverAskAgain(requestCode: Int) {}

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    val hasAskedBefore: MutableMap<Int, Boolean> = PermissionUtils.getHasAskedBefore()
    // Only request codes 0 to 4 are recorded and dispatched; any other code gets no callback.
    when (requestCode) {
      0,
      1,
      2,
      3,
      4,
      -> {
        // The whole map is written back as JSON under has_asked_before after each result, so
        // earlier codes stay recorded.
        hasAskedBefore[requestCode] = true

        PreferencesManager.getInstance()
          .edit()
          .putString(
            "has_asked_before",
            JsonUtils.toJson(
              hasAskedBefore,
              JsonUtils.gson,
              object : TypeToken<Map<Int, Boolean>>() {}.type,
            ) { Timber.d(it) },
          )
          .apply()

        // An empty result counts as not granted
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
          permissionGranted(requestCode)
        } else {
          // A rationale result that is true routes to the never ask again callback, and false
          // routes to plain denial.
          if (PermissionUtils.shouldShowRationale(permissions, this)) {
            permissionDeniedNeverAskAgain(requestCode)
          } else {
            permissionDenied(requestCode)
          }
        }
      }
    }
  }

  companion object {
    const val ID_DEEPLINK_NOT_VALID = 199
  }
}

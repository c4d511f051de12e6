package com.calvizo.consumerappsdk.ui.base

import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deprecated.utils.PermissionUtils
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarPageChangeListener
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarPagerAdapter
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarPagerController
import com.calvizo.consumerappsdk.ui.aerobar.v2.AnimatorEventForwarder
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AerobarAnimationListener
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AerobarHelper
import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarObservable
import com.calvizo.consumerappsdk.ui.interfaces.TabListener
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity
import com.calvizo.preferences.PreferencesManager
import com.google.gson.reflect.TypeToken
import com.daldelia.quickdelivery.base.ViewBindingActivity
import timber.log.Timber

abstract class BaseActivity<VB : ViewBinding> :
  ViewBindingActivity<VB>(),
  TabListener,
  AerobarObservable {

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

  override fun setup(savedInstanceState: Bundle?) {
    super.setup(savedInstanceState)
    // The aerobar's stack reaches every registered activity through notifyObservable.
    AeroBarManager.listeners.add(this)
  }

  override fun onDestroy() {
    AeroBarManager.listeners.remove(this)
    super.onDestroy()
  }

  /**
   * Shows the aerobar's stack as a strip at the bottom of the content frame, a page a bar, or
   * removes the strip once the stack is empty. The strip is tagged with this activity's hashCode,
   * so it is added once and found again; its first show slides it in.
   */
  override fun notifyObservable(status: Boolean) {
    if (isFinishing || isDestroyed) return
    val container = findViewById<FrameLayout>(android.R.id.content) ?: return
    val existing = container.findViewWithTag<View>(hashCode())
    val items = AeroBarManager.dataStack.filterNotNull()
    if (items.isEmpty()) {
      if (existing != null) {
        container.removeView(existing)
        notShownYet = true
        // The content gives back the room that the strip took (AerobarAnimationListener).
        container.getChildAt(0)?.let { content ->
          (content.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.setMargins(0, 0, 0, 0)
            content.layoutParams = it
          }
        }
        (this as? BaseHomeActivity)?.let { AerobarHelper.scheduleRefresh(it, false) }
      }
      return
    }
    val aerobarView = existing ?: LayoutInflater.from(this).inflate(R.layout.layout_aerobar_v2, container, false).also {
      it.tag = hashCode()
      container.addView(it)
    }
    val controller = AeroBarPagerController(aerobarView)
    val viewPager = controller.viewPager ?: return
    // The pager is wired once; its page change listener then keeps the auto-transition going.
    val adapter = viewPager.adapter as? AeroBarPagerAdapter ?: AeroBarPagerAdapter(this).also {
      viewPager.adapter = it
      viewPager.addOnPageChangeListener(AeroBarPageChangeListener(controller))
      viewPager.setOnTouchListener(TouchDispatchListener(controller, 14))
      viewPager.postDelayed(controller.autoTransitionTask, 3500L)
    }
    adapter.aeroBarItems.clear()
    adapter.aeroBarItems.addAll(items)
    adapter.notifyDataSetChanged()
    (controller.indicatorView as? ThreeDotIndicator)?.let {
      ThreeDotIndicator.updateIndicator(it, items.size)
      it.visibility = if (items.size > 1) View.VISIBLE else View.GONE
    }
    if (notShownYet) {
      notShownYet = false
      ObjectAnimator.ofFloat(aerobarView, View.TRANSLATION_Y, AeroBarManager.getAerobarHeight().toFloat(), 0f).apply {
        (this@BaseActivity as? BaseHomeActivity)?.let {
          addListener(AnimatorEventForwarder(AerobarAnimationListener(it, container)))
        }
        start()
      }
    }
  }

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
          // A rationale result that is true (the user can be asked again) routes to plain
          // denial, and false routes to the never ask again callback.
          if (PermissionUtils.shouldShowRationale(permissions, this)) {
            permissionDenied(requestCode)
          } else {
            permissionDeniedNeverAskAgain(requestCode)
          }
        }
      }
    }
  }

  companion object {
    const val ID_DEEPLINK_NOT_VALID = 199
  }
}

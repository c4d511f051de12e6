/*
 * After the attached view's next layout, selects the config's flagged tab, or the first, on the
 * bar 100 ms later without animation.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar

import android.view.View
import com.zomato.commons.helpers.CommonUtils

class BottomNavLayoutListener(val wrapper: BottomNavWrapper) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    // Removing itself first means later layouts trigger nothing.
    v.removeOnLayoutChangeListener(this)
    val selectedTab = wrapper.bottomNavConfig?.tabs?.firstOrNull { it.isSelected == true }
      ?: CommonUtils.getItemOrNull(0, wrapper.bottomNavConfig?.tabs)
    wrapper.selectedDeeplink = selectedTab?.deeplink
    v.postDelayed({ wrapper.bottomNavView.selectTab(selectedTab, false, false) }, 100)
  }
}

/*
 * A horizontal row of tab views built from a config's tab list that reports tab changes to a
 * BottomNavTabListener. configureNavBar must run first, since selectTab finds views by the tab ids
 * it sets as tags. Each tap or call goes through the three-argument selectTab, which reports a
 * restriction, reports a reselection, or moves the selection. currentSelectedTab routes the
 * selection to onBoardingTab or selectedTab by onBoardingActive.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.calvizo.consumerappsdk.ui.bottomnavbar.tabs.BottomNavBarTabView
import com.daldelia.quickdelivery.config.response.BottomNavConfigData
import com.daldelia.quickdelivery.config.response.BottomTabData
import com.zomato.commons.helpers.CommonUtils

class BottomNavBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  var onBoardingActive: Boolean = false
    set(value) {
      // Flipping the flag marks the onboarding tab's data selected and the normal tab's not, or
      // the reverse; the tab views are not touched.
      field = value
      onBoardingTab?.isSelected = value
      selectedTab?.isSelected = !value
    }

  init {
    orientation = HORIZONTAL
  }

  var bottomNavConfig: BottomNavConfigData? = null
  var tabListener: BottomNavTabListener? = null
  var onBoardingTab: BottomTabData? = null
  var selectedTab: BottomTabData? = null
  var currentSelectedTab: BottomTabData?
    get() {
      // While onboarding has no tab yet, reads fall back to selectedTab, but writes still land in
      // onBoardingTab.
      return if (onBoardingActive) onBoardingTab ?: selectedTab else selectedTab
    }
    private set(value) {
      if (onBoardingActive) {
        onBoardingTab = value
      } else {
        selectedTab = value
      }
    }

  fun setTabSelected(index: Int, isSelected: Boolean) {
    // Indexes at or past childCount are ignored, so index 3 with three tabs does nothing.
    if (childCount > index) {
      (getChildAt(index) as? BottomNavBarTabView)?.isSelected =
        isSelected
    }
  }

  // A null id also matches a child whose tag is not a String
  fun findTabIndex(id: String?) =
    children.indexOfFirst { (it.tag as? String) == id }.takeIf { it >= 0 }

  /**
   * Binds [config]: one tab view per config tab, tagged with the tab id that [findTabIndex] reads.
   * A tap selects its tab as a restricted click, so [listener] hears of restricted tabs as well.
   */
  fun configureNavBar(config: BottomNavConfigData?, listener: BottomNavTabListener) {
    bottomNavConfig = config
    tabListener = listener
    removeAllViews()
    config?.tabs?.forEach { tab ->
      addView(
        BottomNavBarTabView(context).apply {
          tag = tab.id
          setData(tab)
          setOnClickListener { selectTab(tab, isRestrictedClick = true) }
        }
      )
    }
  }

  /** Selects [tab] with the onboarding state set first, so the selection goes to the right slot. */
  fun selectTab(tab: BottomTabData?, isOnboardingActive: Boolean) {
    onBoardingActive = isOnboardingActive
    selectTab(tab)
  }

  fun setTabsUI() {
    // The first tab flagged selected wins, else the first tab, selected without animation or a
    // restriction check.
    val index = bottomNavConfig?.tabs?.firstOrNull { it.isSelected == true }
      ?: CommonUtils.getItemOrNull(0, bottomNavConfig?.tabs)
    selectTab(index, animate = false)
  }

  fun selectTab(tab: BottomTabData?, isRestrictedClick: Boolean = false, animate: Boolean = true) {
    // A null tab unhighlights the onboarding view (view 0 if not found), then re-reports and
    // re-highlights selectedTab.
    if (tab == null) {
      setTabSelected(findTabIndex(onBoardingTab?.id) ?: 0, false)
      findTabIndex(selectedTab?.id)?.let { index -> selectedTab?.let { tabListener?.onTabSelected(index, it, false) } }
      setTabSelected(findTabIndex(selectedTab?.id) ?: 0, true)
      return
    }
    // A tapped tab hidden from the row only reports the restriction and keeps the selection.
    if (tab.config?.shouldShowInTab == false && isRestrictedClick) {
      tabListener?.onTabRestricted(context, tab)
      return
    }
    // Repeating the current tab reports a reselection rather than a new selection.
    if (currentSelectedTab?.id == tab.id) {
      setTabSelected(findTabIndex(tab.id) ?: 0, true)
      findTabIndex(tab.id)?.let { tabListener?.onTabReselected(index = it, tab = tab) }
      return
    }

    // The old selection is cleared in view, data and slot; with no current tab, view 0 is
    // unhighlighted.
    setTabSelected(findTabIndex(currentSelectedTab?.id) ?: 0, false)
    currentSelectedTab?.isSelected = false
    currentSelectedTab = null

    // An id missing from the config leaves nothing selected.
    bottomNavConfig?.tabs?.firstOrNull { it.id == tab.id }?.let {
      val selectedIndex = findTabIndex(it.id) ?: 0
      it.isSelected = true
      setTabSelected(selectedIndex, true)
      tabListener?.onTabSelected(index = selectedIndex, tab = it, animate)
      currentSelectedTab = it
      if (isRestrictedClick) {
        tabListener?.onTabRestricted(context, it)
      }
    }
  }
}

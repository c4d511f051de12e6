/*
 * Collects the global information-strip rules state, passing each value with isOnboardingActive to
 * updateElevation; collectLatest abandons handling a value once a newer one arrives.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar

import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.selectInformationStripRulesState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BottomNavWrapper.initBottomNavOnBoardingUI() {
  defaultPreferencesManager.subscribeGlobal { it.selectInformationStripRulesState() }.second.collectLatest {
      newAnimationState ->
    updateElevation(newAnimationState, isOnboardingActive)
  }
}

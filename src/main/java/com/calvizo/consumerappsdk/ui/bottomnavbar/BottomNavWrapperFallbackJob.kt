package com.calvizo.consumerappsdk.ui.bottomnavbar

import androidx.lifecycle.Lifecycle
import com.calvizo.analytics.core.CalvizoAnalytics
import kotlinx.coroutines.delay

internal suspend fun BottomNavWrapper.addObserverToSetupViewPagerOnResumeFallbackJob() {
  // Waits 5 seconds so the resume observer can populate tabs first; this runs only if the screen
  // is still resumed.
  delay(5000L)
  // Fallback to populate sections if no sections have been populated till now
  if (getLifecycle()?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
    CalvizoAnalytics.jumbo.track { }
    populateTabs()
  }
}

package com.calvizo.consumerappsdk.ui.bottomnavbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class BottomNavResumeObserver(val wrapper: BottomNavWrapper, val job: Job?) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) {
      // After populating once, the observer removes itself and cancels the fallback job so tabs
      // are not populated twice.
      if (wrapper.shouldDeferSetup()) {
        job?.cancel()
        wrapper.populateTabs()
        wrapper.lifecycle?.removeObserver(this)
      }
    }
  }
}

package com.calvizo.consumerappsdk.ui.bottomnavbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

/**
 * Sets up the bottom nav pages once the activity resumes, replacing the fallback job.
 */
class BottomNavResumeObserver(
    private val wrapper: BottomNavWrapper,
    private val fallbackJob: Job?
) : LifecycleObserver {
    /**
     * Cancelling first keeps the fallback coroutine from racing this setup, and the completed job
     * then stops it if it had already run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        fallbackJob?.cancel()
        wrapper.setupViewPager(true)
    }
}

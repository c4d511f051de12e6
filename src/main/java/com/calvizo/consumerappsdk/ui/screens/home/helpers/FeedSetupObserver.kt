package com.calvizo.consumerappsdk.ui.screens.home.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

class FeedSetupObserver(
    val launcher: HomeFeedLauncher,
    val deeplinkProvider: () -> String,
    val feedJob: Job,
    val configCallHelper: ConfigCallHelper
) : LifecycleEventObserver {
    /**
     * Called when the state of the observed `Lifecycle` has changed.
     *
     * @param owner The source of the event.
     * @param event The event that occurred.
     */
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Acts only on ON_RESUME, and only when a deeplink should be handled at that moment; other
        // events leave the observer registered.
        if (DeeplinkLaunchChecker.shouldHandleDeeplink(
                launcher.homeActivity,
                deeplinkProvider
            ) && event == Lifecycle.Event.ON_RESUME
        ) {
            // Stops the pending fallback launch before opening the feed here, and the observer
            // then removes itself.
            feedJob.cancel(null)
            launcher.openFeed(configCallHelper, launcher.setupSource)
            launcher.homeActivity.lifecycle.removeObserver(this)
        }
    }
}

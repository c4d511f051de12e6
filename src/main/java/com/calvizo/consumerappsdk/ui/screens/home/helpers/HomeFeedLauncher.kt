package com.calvizo.consumerappsdk.ui.screens.home.helpers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.ActionHandler2
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.DependencyProvider
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.init.QuickDeliveryLib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred

class HomeFeedLauncher(
    val homeActivity: FragmentActivity,
    val setupSource: Int
) {
    var setupJob: CompletableDeferred<Unit>? = null

    fun setupFeed(
        skipDeeplinkHandling: Boolean,
        configCallHelper: ConfigCallHelper,
        getProcessedDeeplink: () -> String
    ) {
        // Avoid multiple initialization
        if (setupJob?.isCompleted == true) return

        // An existing job is reused; a new one is created only on the first call.
        val job = setupJob ?: CompletableDeferred<Unit>(null)
        job.start()
        setupJob = job

        val shouldHandleDeeplink =
            DeeplinkLaunchChecker.shouldHandleDeeplink(homeActivity, getProcessedDeeplink)
        val source = setupSource

        // Open the feed right away when a deeplink is handled or waiting is skipped
        if (shouldHandleDeeplink || skipDeeplinkHandling) {
            openFeed(configCallHelper, source)
            return
        }

        CalvizoAnalytics.getJumbo().track(HelperSupplier(0))

        // Fallback that opens the feed without waiting for the deeplink; posted to the main thread,
        // so it is still pending when the deeplink observer below is registered
        val fallbackJob = homeActivity.lifecycleScope.launch(Dispatchers.Main) {
            ensureActive()
            openFeed(configCallHelper, source)
        }

        // Opens the feed once the activity resumes with a deeplink to handle
        val deeplinkObserver = FeedSetupObserver(
            this,
            getProcessedDeeplink,
            fallbackJob,
            configCallHelper
        )

        // Registers a handler on setupJob that receives this launcher and the observer.
        setupJob?.invokeOnCompletion(ActionHandler2(23, this, deeplinkObserver))

        homeActivity.lifecycle.addObserver(deeplinkObserver)
    }

    fun openFeed(configCallHelper: ConfigCallHelper, setupSource: Int) {
        // Returns early once setupJob is complete, so the feed opens at most once.
        if (setupJob?.isCompleted == true) return
        if (QuickDeliveryLib.getQuickDeliverySDKCallback().isDegraded()) {
            // The config call is skipped while pages are already being prefetched.
            if (!ConfigCall.isPrefetchingPages) {
                configCallHelper.configCallVM.prefetchPages()
            }
        }

        homeActivity.lifecycleScope.launchWhenStarted {
            FeedSetupHelper(homeActivity).openFeedFragment(setupSource)
        }

        // Mark the setup as done so later calls return early
        setupJob?.complete(Unit)

        CalvizoAnalytics.getJumbo().track(DependencyProvider(29))
    }
}

/*
 * Places the widgetized feed fragment into a given container of the host activity, either directly
 * or as a delayed fallback. The fallback waits five seconds and continues only if the activity is
 * resumed at that point, tracking an analytics event before opening the feed. Adding is guarded by
 * the "feed_fragment" tag, so repeated calls leave a single feed fragment.
 */
package com.calvizo.consumerappsdk.ui.screens.home.helpers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.extensions.addOrReplaceFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedSetupHelper(
    private val homeActivity: FragmentActivity
) {

    fun feedSetupFallback(
        configCallHelper: ConfigCallHelper,
        containerId: Int
    ) {
        homeActivity.lifecycleScope.launch {
            // The wait runs in lifecycleScope and is cancelled if the activity is destroyed first.
            // If the activity is paused or stopped after 5000 ms, the feed is not opened.
            delay(5000)
            if (homeActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                CalvizoAnalytics.jumbo.track { }
                openFeed(configCallHelper = configCallHelper, containerId = containerId)
            }
        }
    }

    fun openFeed(configCallHelper: ConfigCallHelper, containerId: Int) {
        openFeedFragment(containerId)
    }

    fun openFeedFragment(containerId: Int) {
        homeActivity.lifecycleScope.launch {
            // If a fragment with this tag already exists, the call does nothing.
            if (homeActivity.supportFragmentManager.findFragmentByTag("feed_fragment") == null) {
                // The fragment is built by ConsumerAppSdkInit.callback from ApiParams with the
                // "/v1/layout/feed" path and an empty map.
                homeActivity.supportFragmentManager.addOrReplaceFragment(
                    fragment = ConsumerAppSdkInit.callback.getWidgetizedFragment(
                        CwFragment.CwFragmentModel(
                            ApiParams("/v1/layout/feed", null, null, null, null, null, false),
                            emptyMap()
                        )
                    ),
                    containerId = containerId,
                    tag = "feed_fragment"
                )
            }
        }
    }


}

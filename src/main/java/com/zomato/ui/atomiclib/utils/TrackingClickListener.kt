package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource

/**
 * A debounced click listener that reports the click to the tracking provider,
 * unless click tracking is disabled for the data returned by [trackingDataProvider],
 * and then delegates the click to [wrappedListener].
 */
class TrackingClickListener(
    debounceIntervalMillis: Long,
    private val trackingDataProvider: () -> TrackingSource?,
    private val wrappedListener: View.OnClickListener
) : DebouncedOnClickListener(debounceIntervalMillis) {

    override fun onDebouncedClick(v: View) {

        // Tracking is skipped when the provider returns null or disables click tracking, but the
        // wrapped click still runs.
        trackingDataProvider()?.let { provider ->
            if (!provider.disableClickTracking())
                AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(provider)
        }

        wrappedListener.onClick(v)

    }
}

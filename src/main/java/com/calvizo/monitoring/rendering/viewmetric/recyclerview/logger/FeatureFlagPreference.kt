package com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger

import com.calvizo.preferences.PreferencesManager

/**
 * Feature flags of the recycler view metrics, kept in the app's preferences; each is read when
 * its lazy value is first asked for.
 */
internal object FeatureFlagPreference {

    const val KEY_RV_METRICS_ENABLED = "is_rv_metrics_enabled"

    /** Whether adapter create and bind durations are logged per screen; off unless set. */
    fun isRvMetricsEnabled(): Lazy<Boolean> = lazy {
        PreferencesManager.getBoolean(KEY_RV_METRICS_ENABLED, false)
    }
}

package com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger

import com.calvizo.preferences.PreferencesManager

/**
 * Feature flags of the recycler view metrics, kept in the app's preferences; a flag's value is
 * read from them each time it is asked for.
 */
internal object FeatureFlagPreference {

    const val KEY_RV_METRICS_ENABLED = "is_rv_metrics_enabled"

    /** One boolean flag stored under [key], [defaultValue] while unset. */
    class Flag(val key: String, val defaultValue: Boolean) {
        fun getValue(): Boolean = PreferencesManager.getBoolean(key, defaultValue)
    }

    /** Whether adapter create and bind durations are logged per screen; off unless set. */
    fun isRvMetricsEnabled(): Flag = Flag(KEY_RV_METRICS_ENABLED, false)
}

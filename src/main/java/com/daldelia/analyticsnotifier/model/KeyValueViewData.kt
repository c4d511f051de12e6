package com.daldelia.analyticsnotifier.model

/**
 * An attribute of a tracked event as the detail list shows it: its name and its value, shown
 * through toString.
 */
data class KeyValueViewData(
    val key: String,
    val value: Any?,
)

/*
 * Holds glowing-choices settings read from preferences, each with its default, plus a shared list
 * of ids waiting to be marked seen.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.animation

import com.calvizo.preferences.PreferencesManager

object GlowingChoicesConfig {
    /**
     * Each value is read once, when the object is first touched, so later preference changes are
     * not picked up here.
     */
    val glowingChoicesEnabled = PreferencesManager
        .databaseManager
        .getBoolean("glowingChoicesEnabled", false)

    val glowingChoicesShowOnlyOnce = PreferencesManager
        .databaseManager
        .getBoolean("glowingChoicesShowOnlyOnce", false)

    val glowingChoicesCoolDown = PreferencesManager
        .databaseManager
        .getLong("glowingChoicesCoolDown", 0L)

    val glowingChoicesRepeatCount = PreferencesManager
        .databaseManager
        .getInt("glowingChoicesRepeatCount", 3)

    val glowingChoicesInactiveDelay = PreferencesManager
        .databaseManager
        .getLong("glowingChoicesInactiveDelay", 5)

    /**
     * AeroBarViewAnimationListener removes an id from here when it saves that id's seen timestamp.
     */
    val pendingSeenIds = ArrayList<String>()
}

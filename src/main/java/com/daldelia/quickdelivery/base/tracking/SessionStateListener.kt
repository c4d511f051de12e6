package com.daldelia.quickdelivery.base.tracking

import com.calvizo.base.core.application.processobserver.AppStateListenersManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps whether the app is in the foreground, and since when, for the parts of the session that
 * depend on it; SessionTracker decides about new sessions on the same events.
 */
object SessionStateListener : AppStateListenersManager.AppStateListener {
    private val foregroundState = MutableStateFlow(false)
    val isInForeground: StateFlow<Boolean> = foregroundState

    /**
     * When the app last came to the foreground; null before its first screen.
     */
    var foregroundSinceMillis: Long? = null
        private set

    override fun onForeground(isForeground: Boolean) {
        foregroundState.value = true
        foregroundSinceMillis = System.currentTimeMillis()
    }

    override fun onBackground() {
        foregroundState.value = false
        foregroundSinceMillis = null
    }
}

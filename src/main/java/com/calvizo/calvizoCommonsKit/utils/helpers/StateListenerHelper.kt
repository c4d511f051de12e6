package com.calvizo.calvizoCommonsKit.utils.helpers

import com.calvizo.base.core.application.processobserver.AppStateListenersManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The kit's listener of the app's process state, registered by the application: keeps whether the
 * app is in the foreground and when it last went to the background.
 */
object StateListenerHelper : AppStateListenersManager.AppStateListener {
    private val foregroundState = MutableStateFlow(false)
    val isInForeground: StateFlow<Boolean> = foregroundState

    /**
     * When the app last went to the background; null while it has not yet.
     */
    var backgroundSinceMillis: Long? = null
        private set

    override fun onForeground(isForeground: Boolean) {
        foregroundState.value = true
        backgroundSinceMillis = null
    }

    override fun onBackground() {
        foregroundState.value = false
        backgroundSinceMillis = System.currentTimeMillis()
    }
}

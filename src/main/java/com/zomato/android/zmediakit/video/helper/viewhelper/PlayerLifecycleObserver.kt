package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

/**
 * Hands the screen's lifecycle to a player view's [renderer] the way the window hands it attach
 * and detach: the player is rebuilt at its saved position when the screen resumes and released
 * (keeping that position) when it pauses, so a video never plays behind another screen.
 */
class PlayerLifecycleObserver(private val renderer: ViewRenderer) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> renderer.onAttachToWindow()
            Lifecycle.Event.ON_PAUSE -> renderer.onDetachFromWindow()
            else -> Unit
        }
    }
}

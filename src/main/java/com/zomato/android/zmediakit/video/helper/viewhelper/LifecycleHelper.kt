/*
 * Joins Lifecycle observation with ViewRenderer's attach and detach callbacks, so one helper can
 * handle both.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

interface LifecycleHelper : LifecycleObserver, ViewRenderer {
    fun observeLifecycle(lifecycle: Lifecycle)
}

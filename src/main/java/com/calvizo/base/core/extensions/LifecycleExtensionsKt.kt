/*
 * Checks whether an activity or context is still alive, and finds the lifecycle behind a context
 * by unwrapping ContextWrapper layers.
 */
package com.calvizo.base.core.extensions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun FragmentActivity?.isActivityAtLeast(state: Lifecycle.State): Boolean {
    return this != null && !this.isFinishing && this.lifecycle.currentState.isAtLeast(state)
}

fun Context?.isContextDestroyed(): Boolean {
    val context = this
    // A null context or an application context is never treated as destroyed.
    if (context == null || context is Application) return false
    if (context is LifecycleOwner && context.lifecycle.currentState == Lifecycle.State.DESTROYED) return true
    // Unknown non-wrapper contexts count as destroyed.
    return when (context) {
        is Activity -> context.isFinishing || context.isDestroyed
        is ContextWrapper -> context.baseContext.isContextDestroyed()
        else -> true
    }
}

fun Context.getLifecycle(): Lifecycle? {
    return if (this is LifecycleOwner) {
        (this as LifecycleOwner).lifecycle
    } else if (this is ContextWrapper) {
        // Recurses through base contexts until a LifecycleOwner is found, and returns null if none
        // is.
        this.baseContext.getLifecycle()
    } else null
}

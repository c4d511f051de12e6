@file:JvmName("ViewLayoutChangeExtensions")

package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View

/**
 * Runs [action] after every layout pass of this view, and returns the registered listener so a
 * caller can remove it again.
 */
fun View.onLayoutChanged(action: (View) -> Unit): View.OnLayoutChangeListener {
    val listener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
    addOnLayoutChangeListener(listener)
    return listener
}

package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * Listener for a tap on a view inside a snippet or an empty state (e.g. "retry").
 */
fun interface ViewClickListener {
    fun onClick(view: View?)
}

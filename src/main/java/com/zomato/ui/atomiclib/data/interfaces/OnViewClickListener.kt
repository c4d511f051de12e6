package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * Listener for a tap on an overlay's or empty state's button (e.g. "refresh").
 */
fun interface OnViewClickListener {
    fun onClick(view: View?)
}

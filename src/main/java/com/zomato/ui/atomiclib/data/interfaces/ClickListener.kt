package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/**
 * A listener for taps on a container's header (BCollapsibleContainer keeps one), told which view
 * was tapped.
 */
fun interface ClickListener {
    fun onClick(view: View)
}

package com.zomato.ui.lib.molecules.toolbar

import android.view.View

/**
 * The click listener of a [ZToolBar]'s left icon: passes each tap on to [listener], the one the
 * screen set for the icon.
 */
class ZToolBarClickListener(private val listener: View.OnClickListener?) : View.OnClickListener {

    override fun onClick(v: View) {
        listener?.onClick(v)
    }
}

package com.zomato.chatsdk.activities.fragments

import android.view.View

/**
 * Sets the view's [visibility] and asks its parent (a flow layout that wraps its children) to lay
 * its rows out again; a null view is left alone.
 */
fun View?.setVisibilityAndUpdateFlow(visibility: Int) {
    this ?: return
    this.visibility = visibility
    (parent as? View)?.requestLayout()
}

package com.zomato.ui.lib.organisms.snippets.viewpager2

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Returns the first direct RecyclerView child, or null when no child is one.
 */
fun ViewPager2.findRecyclerView(): RecyclerView? {
    val iterator = children.iterator()
    while (iterator.hasNext()) {
        val view = iterator.next()
        if (view is RecyclerView) {
            return view
        }
    }
    return null
}

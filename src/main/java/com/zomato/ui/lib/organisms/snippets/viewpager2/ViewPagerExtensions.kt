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

/**
 * The RecyclerView that this ViewPager2 pages with, or null when it has none.
 */
val ViewPager2.recyclerView: RecyclerView?
    @JvmName("recyclerViewOf")
    get() = findRecyclerView()

/**
 * The RecyclerView that this ViewPager2 pages with, or null when it has none.
 */
fun ViewPager2.getRecyclerView(): RecyclerView? = findRecyclerView()

/**
 * The RecyclerView that the given ViewPager2 pages with, or null when it has none.
 */
fun getInnerRecyclerView(viewPager: ViewPager2): RecyclerView? = viewPager.findRecyclerView()

/**
 * Lookups on a ViewPager2 for callers that reach them through an object.
 */
object ViewPagerExtensions {

    /**
     * The RecyclerView that the given ViewPager2 pages with, or null when it has none.
     */
    @JvmStatic
    fun getRecyclerView(viewPager: ViewPager2): RecyclerView? = viewPager.findRecyclerView()
}

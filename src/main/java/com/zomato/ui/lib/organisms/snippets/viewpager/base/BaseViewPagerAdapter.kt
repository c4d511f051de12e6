package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter of the view pager snippets: one page per item, each page a fresh view from
 * [createItemView] bound to its item. Pages are added to the pager when instantiated and removed
 * when destroyed, so no page view is reused for another position.
 */
abstract class BaseViewPagerAdapter(val items: List<*>) : PagerAdapter() {

    /**
     * The view that shows one item of this adapter.
     */
    abstract fun createItemView(context: Context): ZBaseViewPagerItemView<*>

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = createItemView(container.context)
        // Each subclass's item view binds the item type its adapter is given.
        @Suppress("UNCHECKED_CAST")
        (itemView as ZBaseViewPagerItemView<Any?>).setData(items.getOrNull(position))
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

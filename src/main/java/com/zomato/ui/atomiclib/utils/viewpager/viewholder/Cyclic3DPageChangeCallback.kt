/*
 * Stores the selected ViewPager2 page in the holder's data so that setData can restore it later.
 * Position 0 only fills in the adapter's start position when nothing is saved yet. It never
 * overwrites a saved page.
 */
package com.zomato.ui.atomiclib.utils.viewpager.viewholder

import androidx.viewpager2.widget.ViewPager2

class Cyclic3DPageChangeCallback(
    private val holder: Cyclic3DCarouselViewHolder
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == 0) {
            holder.data?.let {
                it.currentPagePosition = it.currentPagePosition ?: holder.circularAdapter.getStartPosition()
            }
        } else {
            holder.data?.let {
                it.currentPagePosition = position
            }
        }
    }
}

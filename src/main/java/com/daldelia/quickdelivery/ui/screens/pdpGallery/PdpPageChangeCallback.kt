/*
 * Keeps the thumbnail strip in step with the pager: on each page change it scrolls the strip to
 * that page and redraws both the old and the new selection.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import androidx.viewpager2.widget.ViewPager2

class PdpPageChangeCallback(
    val fragment: PdpGalleryFragment,
    val adapter: PdpGalleryAdapter,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.binding.recyclerView.smoothScrollToPosition(position)
        // The old position is notified before selectedPosition changes, and because the rebind
        // runs later, that item is then drawn grey.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedPosition = position
        adapter.notifyItemChanged(position)
    }
}

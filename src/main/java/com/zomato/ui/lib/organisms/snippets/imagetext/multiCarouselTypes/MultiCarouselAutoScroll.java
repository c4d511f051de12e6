package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator;

import java.util.List;

/**
 * Auto-scroll step for the carousel: kind 0 re-posts kind 1 onto the pager's message queue, which
 * then moves to the next page.
 */
public final class MultiCarouselAutoScroll implements Runnable {

    public final MultiCarouselItemView itemView;
    public final List items;
    public final int kind;

    public MultiCarouselAutoScroll(MultiCarouselItemView multiCarouselItemView, List list, int i) {
        this.kind = i;
        this.itemView = multiCarouselItemView;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Posting defers the page change until the pager's queued work has run.
                this.itemView.viewPager.post(new MultiCarouselAutoScroll(this.itemView, this.items, 1));
                return;
            default:
                int currentItem = this.itemView.viewPager.getCurrentItem();
                List list = this.items;
                // On the last page, wrap around to the first one
                if (currentItem == list.size() - 1) {
                    this.itemView.autoScrollIndex = 0;
                    if (this.itemView.indicator != null) {
                        MultiCarouselItemView multiCarouselItemView = this.itemView;
                        // The indicator is cleared and rebound so it matches the wrapped position.
                        multiCarouselItemView.indicator.clear();
                    }
                    MultiCarouselItemView multiCarouselItemView2 = this.itemView;
                    OverflowPagerIndicator.bindViewPager(multiCarouselItemView2.indicator, multiCarouselItemView2.getViewPager());
                    this.itemView.viewPager.setCurrentItem(0, true);
                    return;
                }
                ViewPager viewPager = this.itemView.viewPager;
                MultiCarouselItemView multiCarouselItemView3 = this.itemView;
                // Post-increment: the pager moves to the stored index, and the index is then
                // advanced for the next step.
                int i = multiCarouselItemView3.autoScrollIndex;
                multiCarouselItemView3.autoScrollIndex = i + 1;
                viewPager.setCurrentItem(i, true);
                return;
        }
    }
}

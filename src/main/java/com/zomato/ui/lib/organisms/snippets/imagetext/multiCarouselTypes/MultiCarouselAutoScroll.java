/*
 * A Runnable that advances a MultiCarouselItemView's ViewPager by one page and wraps to the first
 * page after the last. Kind 0 only posts a kind 1 instance to the pager, so the step runs later
 * from the pager's message queue instead of inside the current call; any other kind performs the
 * step. The view's stored current position is updated together with the pager's page so the two
 * stay aligned.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes;

import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator;

import java.util.List;

public final class MultiCarouselAutoScroll implements Runnable {

    public final MultiCarouselItemView itemView;
    public final List items;
    public final int kind;

    public MultiCarouselAutoScroll(MultiCarouselItemView multiCarouselItemView, List list, int kind) {
        this.kind = kind;
        this.itemView = multiCarouselItemView;
        this.items = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.itemView.getViewPager().post(new MultiCarouselAutoScroll(this.itemView, this.items, 1));
                return;
            default:
                int currentItem = this.itemView.getViewPager().getCurrentItem();
                // On the last page, wrap around to the first one
                if (currentItem == this.itemView.getViewPager().getAdapter().getCount() - 1) {
                    this.itemView.setCurrentPosition(0);
                    // The indicator is cleared and bound to the pager again before the jump to
                    // page 0, so it starts over from its initial state.
                    if (this.itemView.getPagerIndicator() != null) {
                        MultiCarouselItemView multiCarouselItemView = this.itemView;
                        multiCarouselItemView.getPagerIndicator().clear();
                    }
                    MultiCarouselItemView multiCarouselItemView2 = this.itemView;
                    OverflowPagerIndicator.bindViewPager(multiCarouselItemView2.getPagerIndicator(), multiCarouselItemView2.getViewPager());
                    this.itemView.getViewPager().setCurrentItem(0, true);
                    return;
                }
                ViewPager viewPager = this.itemView.getViewPager();
                MultiCarouselItemView multiCarouselItemView3 = this.itemView;
                // Pre-increment: the stored index is advanced first, and the pager then moves
                // to the new index.
                int nextPosition = multiCarouselItemView3.getCurrentPosition() + 1;
                multiCarouselItemView3.setCurrentPosition(nextPosition);
                viewPager.setCurrentItem(nextPosition, true);
                return;
        }
    }
}

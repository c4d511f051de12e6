/*
 * Holds an aero-bar item whose pages rotate: a pager, a circle indicator and a Runnable task. On
 * each run the task reads the holder's pager, picks the next page, wrapping from the last page to
 * the first, and passes it to scrollToPage. scrollToPage acts only while the pager allows
 * scrolling and auto-scroll is not paused.
 */
package com.zomato.android.zcommons.aerobar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.legacyViews.AutoTransitionViewPager;
import com.calvizo.consumerappsdk.ui.aerobar.common.indicator.CircleIndicator;

public class AeroBarAutoScrollHolder extends BaseAeroBarViewHolder {
    public final AutoTransitionViewPager viewPager;
    public final CircleIndicator indicator;
    public boolean paused = false;
    public final View rootView;
    public final AutoScrollTask autoScrollTask;

    public AeroBarAutoScrollHolder(View view) {
        super();
        this.rootView = view;
        viewPager = view.findViewById(R.id.viewpager_aerobar);
        indicator = view.findViewById(R.id.indicator_aerobar);
        autoScrollTask = new AutoScrollTask();
    }

    public final void scrollToPage(int page) {
        if (viewPager.scrollEnabled) {
            if (!viewPager.autoScrollPaused) {
                AeroBarManager manager = AeroBarManager.instance;
                if (!manager.initialised) {
                    manager.checkInitialized();
                    throw null;
                }
            }
        }
    }

    public final class AutoScrollTask implements Runnable {

        public AutoScrollTask() {
            super();
        }

        /**
         * Zero when the pager has no adapter.
         */
        public final int getPageCount() {
            return viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        }

        @Override
        public final void run() {
            ViewPager viewPager = AeroBarAutoScrollHolder.this.viewPager;

            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();

                // With 3 pages, items 0 and 1 move on by one, and item 2 is the last, so it wraps
                // to 0.
                if (currentItem != (this.getPageCount() - 1)) {
                    scrollToPage(currentItem + 1);
                } else if (currentItem == (this.getPageCount() - 1) && this.getPageCount() != 1) {
                    scrollToPage(0);
                }
            }

        }
    }
}

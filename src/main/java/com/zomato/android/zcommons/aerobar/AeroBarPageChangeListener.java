/*
 * Reacts to swipes in the aerobar view pager that an auto-scroll holder owns, and keeps the shared
 * AeroBarManager singleton in step. Scroll state decides whether the pager accepts scroll input
 * and whether the auto-scroll task is posted again. Scroll progress writes the current page index
 * into the manager. Page selection records an impression for the matching aerobar in the manager's
 * stack copy.
 */
package com.zomato.android.zcommons.aerobar;

import androidx.viewpager.widget.ViewPager;

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.legacyViews.AutoTransitionViewPager;
import com.zomato.ui.lib.init.UiLibBridge;

import java.util.ArrayList;

public final class AeroBarPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AeroBarAutoScrollHolder pageHolder;

    public AeroBarPageChangeListener(AeroBarAutoScrollHolder aeroBarAutoScrollHolder) {
        this.pageHolder = aeroBarAutoScrollHolder;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        AeroBarAutoScrollHolder holder = this.pageHolder;
        // States follow the ViewPager constants: 0 is idle, 1 is dragging and 2 is settling.
        switch (i) {
            case 0:
                AutoTransitionViewPager autoScrollViewPager = holder.viewPager;
                autoScrollViewPager.scrollEnabled = true;
                AeroBarManager aeroBarManager = AeroBarManager.instance;
                // Once a drag has set initialised (case 1), idle no longer re-arms auto-scroll.
                // Otherwise the pending task is removed first so that only one copy stays queued,
                // then posted to run after 3500 ms.
                if (!aeroBarManager.initialised) {
                    autoScrollViewPager.removeCallbacks(holder.autoScrollTask);
                    holder.viewPager.postDelayed(holder.autoScrollTask, 3500L);
                    break;
                }
                break;
            case 1:
                holder.viewPager.scrollEnabled = false;
                AeroBarManager aeroBarManager_ = AeroBarManager.instance;
                // Setting this flag makes every later idle state skip re-posting the auto-scroll
                // task.
                aeroBarManager_.initialised = true;
                break;
            default:
                holder.viewPager.scrollEnabled = false;
                break;
        }
    }

    @Override
    public final void onPageScrolled(
            int position, float positionOffset, int positionOffsetPixels) {
        AeroBarManager manager = AeroBarManager.instance;
        AeroBarAutoScrollHolder holder = this.pageHolder;
        manager.selectedIndex = position;
        // Only while the holder is not paused: the first report with zero offset records page 0's
        // impression and sets paused, so later calls skip this block.
        if (!holder.paused) {
            if (positionOffset != 0.0f || positionOffsetPixels != 0) {
            } else {
                onPageSelected(0);
                holder.paused = true;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        try {
            AeroBarManager manager = AeroBarManager.instance;
            ArrayList<AeroBarData> aeroBarStackCopy = manager.getAeroBarStackCopy();
            // Positions outside the stack copy are skipped. An index error thrown here is passed
            // to the bridge delegate, if one is set, instead of propagating.
            if (position >= 0 && position < aeroBarStackCopy.size()) {
                AeroBarData data = aeroBarStackCopy.get(position);
                AeroBarImpressionTracker.INSTANCE.getClass();
                AeroBarImpressionTracker.INSTANCE.recordImpression(data);
            }
        } catch (IndexOutOfBoundsException e) {
            UiLibBridge.INSTANCE.getClass();
            QuickDeliveryUiKitBridge bridge = UiLibBridge.INSTANCE.currentDelegate();
            if (bridge != null) {
                bridge.logException(e);
            }
        }
    }
}

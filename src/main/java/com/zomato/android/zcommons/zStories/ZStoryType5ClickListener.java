/*
 * Dispatches clicks on a type-5 story using a constructor integer: the bottom button, view
 * tracking, or tap tracking. Tracking goes through the fragment's story listener with its current
 * story data and is skipped when no listener is set.
 */
package com.zomato.android.zcommons.zStories;

import android.view.View;

public final class ZStoryType5ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZStoryFragmentType5 fragment;

    public ZStoryType5ClickListener(ZStoryFragmentType5 zStoryFragmentType5, int clickType) {
        this.clickType = clickType;
        this.fragment = zStoryFragmentType5;
    }

    @Override
    public final void onClick(View view) {
        ZStoryFragmentType5 zStoryFragmentType5 = this.fragment;
        switch (this.clickType) {
            // Type 0 and every value above 2 both run the bottom button handler.
            case 0:
                int bottomDefaultValue = ZStoryFragmentType5.DEFAULT_VALUE;
                zStoryFragmentType5.handleBottomButtonClick();
                return;
            case 1:
                // The listener is fetched on each click, so a listener set after construction is
                // still used.
                ZStoryActionCallback viewListener = zStoryFragmentType5.getStoryListener();
                if (viewListener != null) {
                    viewListener.trackStoryView(zStoryFragmentType5.getStoryData());
                    return;
                }
                return;
            case 2:
                ZStoryActionCallback tapListener = zStoryFragmentType5.getStoryListener();
                if (tapListener != null) {
                    tapListener.trackStoryTap(zStoryFragmentType5.getStoryData());
                    return;
                }
                return;
            default:
                int fallbackDefaultValue = ZStoryFragmentType5.DEFAULT_VALUE;
                zStoryFragmentType5.handleBottomButtonClick();
                return;
        }
    }
}

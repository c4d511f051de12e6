/*
 * Dispatches clicks on a type-7 story using a constructor integer, either to the bottom button
 * handler or to view or tap tracking through the fragment's callback with its current story data.
 * No tracking happens when the callback is null.
 */
package com.zomato.android.zcommons.zStories;

import android.view.View;

public final class ZStoryType7ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZStoryFragmentType7 fragment;

    public ZStoryType7ClickListener(ZStoryFragmentType7 zStoryFragmentType7, int clickType) {
        this.clickType = clickType;
        this.fragment = zStoryFragmentType7;
    }

    @Override
    public final void onClick(View view) {
        ZStoryFragmentType7 zStoryFragmentType7 = this.fragment;
        switch (this.clickType) {
            // Type 0 and every value outside 1 to 2 share the bottom button path.
            case 0:
                int bottomTagKey = ZStoryFragmentType7.DEFAULT_STATE;
                zStoryFragmentType7.handleBottomButtonClick();
                return;
            case 1:
                // Type 1 reports a view and type 2 reports a tap. Both read the callback at click
                // time instead of storing it.
                ZStoryActionCallback viewListener = zStoryFragmentType7.getCallback();
                if (viewListener != null) {
                    viewListener.trackStoryView(zStoryFragmentType7.getStoryData());
                    return;
                }
                return;
            case 2:
                ZStoryActionCallback tapListener = zStoryFragmentType7.getCallback();
                if (tapListener != null) {
                    tapListener.trackStoryTap(zStoryFragmentType7.getStoryData());
                    return;
                }
                return;
            default:
                int fallbackTagKey = ZStoryFragmentType7.DEFAULT_STATE;
                zStoryFragmentType7.handleBottomButtonClick();
                return;
        }
    }
}

/*
 * Relays clicks on a type-14 info rail to an OnInfoRailClickListener supplied separately from the
 * rail, with the variant choosing between the rail callback and the bottom-container callback.
 * Both callbacks receive the rail's info data as read at click time.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14;

import android.view.View;

public final class InfoRailType14ClickListener implements View.OnClickListener {
    // 0 reports a click on the rail, any other value a click on the bottom container
    public final int variant;
    /**
     * Held apart from the rail and may be null, in which case clicks of either variant report
     * nothing.
     */
    public final ZInfoRailType14.OnInfoRailClickListener listener;
    public final ZInfoRailType14 snippet;

    public InfoRailType14ClickListener(ZInfoRailType14.OnInfoRailClickListener onInfoRailClickListener, ZInfoRailType14 zInfoRailType14, int variant) {
        this.variant = variant;
        this.listener = onInfoRailClickListener;
        this.snippet = zInfoRailType14;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ZInfoRailType14.OnInfoRailClickListener onInfoRailClickListener = this.listener;
                if (onInfoRailClickListener != null) {
                    // Only the listener is checked for null; the rail itself must be non-null when
                    // a click arrives.
                    onInfoRailClickListener.onZInfoRailType14Clicked(this.snippet.getInfoRailData());
                    return;
                } else {
                    int ignored = ZInfoRailType14.defaultValue;
                    return;
                }
            }
            default: {
                ZInfoRailType14.OnInfoRailClickListener onInfoRailClickListener = this.listener;
                if (onInfoRailClickListener != null) {
                    onInfoRailClickListener.onZInfoRailType14BottomContainerClicked(this.snippet.getInfoRailData());
                    return;
                } else {
                    int ignored = ZInfoRailType14.defaultValue;
                    return;
                }
            }
        }
    }
}

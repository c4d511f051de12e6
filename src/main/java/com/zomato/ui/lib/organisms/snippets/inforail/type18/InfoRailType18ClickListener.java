/*
 * Relays clicks on a type-18 info rail to a Listener passed in alongside the rail, choosing the
 * rail or right-button callback by variant. Each callback receives the rail's data fetched at
 * click time. A null listener turns either click into a no-op.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18;

import android.view.View;

public final class InfoRailType18ClickListener implements View.OnClickListener {
    // 0 reports a click on the rail, any other value a click on the right button
    public final int variant;
    public final ZInfoRailType18.Listener listener;
    public final ZInfoRailType18 snippet;

    public InfoRailType18ClickListener(ZInfoRailType18.Listener listener, ZInfoRailType18 zInfoRailType18, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.snippet = zInfoRailType18;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ZInfoRailType18.Listener listener = this.listener;
                if (listener != null) {
                    // The data is passed on unchecked, so null data reaches the callback as null.
                    listener.onZInfoRailType18Clicked(this.snippet.getData());
                    return;
                } else {
                    int ignored = ZInfoRailType18.INITIAL_VALUE;
                    return;
                }
            }
            default: {
                ZInfoRailType18.Listener listener = this.listener;
                if (listener != null) {
                    listener.onZInfoRailType18RightButtonClicked(this.snippet.getData());
                    return;
                } else {
                    int ignored = ZInfoRailType18.INITIAL_VALUE;
                    return;
                }
            }
        }
    }
}

/*
 * Handles clicks on a type-4 background-layout item in a horizontal overlay, with the type
 * choosing the behaviour. Types 0 and 2 forward the item's bottom button to the holder. Type 1 and
 * every other value record a tracking event, then pass the item's click action to the holder's
 * background action listener. Data and holder are fixed when the listener is built.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data;

public final class BGLayoutClickListener implements View.OnClickListener {
    public final HorizontalOverlayViewHolder viewHolder;
    public final BGLayoutType4Data data;
    public final int type;

    /**
     * The two constructors take the same three values in different argument orders and store them
     * identically.
     */
    public BGLayoutClickListener(BGLayoutType4Data bGLayoutType4Data, HorizontalOverlayViewHolder bGLayoutViewHolder, int type) {
        this.type = type;
        this.viewHolder = bGLayoutViewHolder;
        this.data = bGLayoutType4Data;
    }

    public BGLayoutClickListener(HorizontalOverlayViewHolder bGLayoutViewHolder, BGLayoutType4Data bGLayoutType4Data, int type) {
        this.type = type;
        this.viewHolder = bGLayoutViewHolder;
        this.data = bGLayoutType4Data;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // The data must be non-null here, because getBottomButton is called on it
                // directly.
                this.viewHolder.onButtonClicked(this.data.getBottomButton());
                return;
            case 1:
                HorizontalOverlayViewHolder holder = this.viewHolder;
                BGLayoutType4Data clickedData = this.data;
                // Tracking runs before dispatch, so the event is recorded even when no listener is
                // attached. A provider is created on each click, and when one exists it must be an
                // AnalyticsTrackingProvider, or the cast throws ClassCastException.
                TrackingProvider currentTrackingProvider = AtomicLibInit.createTrackingProvider();
                if (currentTrackingProvider != null) {
                    ((AnalyticsTrackingProvider) currentTrackingProvider).trackWithDataProvider(clickedData);
                }
                HorizontalOverlayViewHolder.ViewHolderCallbacks bGLayoutListener = holder.getBgActionListener();
                if (bGLayoutListener != null) {
                    // The click action is passed on even when it is null; the listener decides
                    // what that means.
                    bGLayoutListener.onBGActionButtonClicked(clickedData.getClickAction());

                }
                return;
            case 2:
                this.viewHolder.onButtonClicked(this.data.getBottomButton());
                return;
            default:
                HorizontalOverlayViewHolder bGLayoutViewHolder3 = this.viewHolder;
                BGLayoutType4Data bGLayoutType4Data3 = this.data;
                // Same order as type 1: track first, then dispatch to the background action
                // listener.
                TrackingProvider trackingProvider = AtomicLibInit.createTrackingProvider();
                if (trackingProvider != null) {
                    ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(bGLayoutType4Data3);
                }
                HorizontalOverlayViewHolder.ViewHolderCallbacks bGLayoutListener2 = bGLayoutViewHolder3.getBgActionListener();
                if (bGLayoutListener2 != null) {
                    bGLayoutListener2.onBGActionButtonClicked(bGLayoutType4Data3.getClickAction());

                }
                return;
        }
    }
}

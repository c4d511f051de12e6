package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data;

/**
 * Click listener for BGLayoutType4Data; even types send the bottom button to the holder, odd and
 * default types track the click and forward the item's action.
 */
public final class BGLayoutClickListener implements View.OnClickListener {
    public final BGLayoutViewHolder viewHolder;
    public final BGLayoutType4Data data;
    public final int type;

    /**
     * The two constructors differ only in argument order and build the same listener.
     */
    public BGLayoutClickListener(BGLayoutType4Data bGLayoutType4Data, BGLayoutViewHolder bGLayoutViewHolder, int i) {
        this.type = i;
        this.viewHolder = bGLayoutViewHolder;
        this.data = bGLayoutType4Data;
    }

    public BGLayoutClickListener(BGLayoutViewHolder bGLayoutViewHolder, BGLayoutType4Data bGLayoutType4Data, int i) {
        this.type = i;
        this.viewHolder = bGLayoutViewHolder;
        this.data = bGLayoutType4Data;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                BGLayoutViewHolder bGLayoutViewHolder = this.viewHolder;
                BGLayoutType4Data bGLayoutType4Data = this.data;
                int i = BGLayoutViewHolder.VIEW_TYPE;
                bGLayoutViewHolder.onButtonClicked(bGLayoutType4Data.getBottomButton());
                return;
            case 1:
                BGLayoutViewHolder holder = this.viewHolder;
                BGLayoutType4Data clickedData = this.data;
                int i2 = BGLayoutViewHolder.VIEW_TYPE;
                // Tracking happens before the listener call, so the click is recorded even when no
                // listener is set.
                TrackingProvider currentTrackingProvider = AtomicLibInit.createTrackingProvider();
                if (currentTrackingProvider != null) {
                    ((AnalyticsTrackingProvider) currentTrackingProvider).trackWithDataProvider(clickedData);
                }
                BGLayoutViewHolder.BGLayoutListener bGLayoutListener = holder.listener;
                if (bGLayoutListener != null) {
                    // The click action may be null and is forwarded unchanged.
                    bGLayoutListener.onBGActionButtonClicked(clickedData.getClickAction());

                }
                return;
            case 2:
                BGLayoutViewHolder bGLayoutViewHolder2 = this.viewHolder;
                BGLayoutType4Data bGLayoutType4Data2 = this.data;
                int i3 = BGLayoutViewHolder.VIEW_TYPE;
                bGLayoutViewHolder2.onButtonClicked(bGLayoutType4Data2.getBottomButton());
                return;
            default:
                BGLayoutViewHolder bGLayoutViewHolder3 = this.viewHolder;
                BGLayoutType4Data bGLayoutType4Data3 = this.data;
                int i4 = BGLayoutViewHolder.VIEW_TYPE;
                TrackingProvider trackingProvider = AtomicLibInit.createTrackingProvider();
                if (trackingProvider != null) {
                    ((AnalyticsTrackingProvider) trackingProvider).trackWithDataProvider(bGLayoutType4Data3);
                }
                BGLayoutViewHolder.BGLayoutListener bGLayoutListener2 = bGLayoutViewHolder3.listener;
                if (bGLayoutListener2 != null) {
                    bGLayoutListener2.onBGActionButtonClicked(bGLayoutType4Data3.getClickAction());

                }
                return;
        }
    }
}

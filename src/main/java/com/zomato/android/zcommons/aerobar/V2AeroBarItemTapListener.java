package com.zomato.android.zcommons.aerobar;

import android.view.View;

/**
 * Tap handler for a V2 aerobar item; both modes run the same steps.
 */
public final class V2AeroBarItemTapListener implements View.OnClickListener {
    public final int mode;
    public final V2AeroBarItemView itemView;

    public V2AeroBarItemTapListener(V2AeroBarItemView itemView, AeroBarData data, int mode) {
        this.mode = mode;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        V2AeroBarItemView itemView = this.itemView;
        switch (mode) {
            case 0:
                V2AeroBarItemView.Companion companion = V2AeroBarItemView.Companion;
                AeroBarManager.instance.getClass();
                AeroBarData currentData = itemView.currentData;
                if (currentData != null) {
                    // The resource id is read only when current data is present, and its value is
                    // not used here.
                    currentData.getResID();
                }
                AeroBarHelper.updateTapSourceStatus();
                AeroBarHelper.getMultiCardTrackingObjects();
                // Always ends in a NullPointerException
                throw null;
            default:
                V2AeroBarItemView.Companion companion_ = V2AeroBarItemView.Companion;
                AeroBarManager.instance.getClass();
                AeroBarData currentData_ = itemView.currentData;
                if (currentData_ != null) {
                    currentData_.getResID();
                }
                AeroBarHelper.updateTapSourceStatus();
                AeroBarHelper.getMultiCardTrackingObjects();
                // Always ends in a NullPointerException
                throw null;
        }
    }
}

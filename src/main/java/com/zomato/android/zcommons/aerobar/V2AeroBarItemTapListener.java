package com.zomato.android.zcommons.aerobar;

import android.view.View;

import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTracking;
import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTrackingSenderKt;

/**
 * Tap handler for a V2 aerobar item; both modes run the same steps: the tap is recorded in the
 * aerobar entities table as a "cta1" tap of the item's res id.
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
                String resId = null;
                if (currentData != null) {
                    // The resource id is read only when current data is present.
                    resId = currentData.getResID();
                }
                AerobarEntitiesAppTrackingSenderKt.send(new AerobarEntitiesAppTracking(null, "cta1", resId, null, null,
                        AeroBarHelper.updateTapSourceStatus(), AeroBarHelper.getMultiCardTrackingObjects(),
                        null, null, null, null, null));
                break;
            default:
                V2AeroBarItemView.Companion companion_ = V2AeroBarItemView.Companion;
                AeroBarManager.instance.getClass();
                AeroBarData currentData_ = itemView.currentData;
                String resId_ = null;
                if (currentData_ != null) {
                    resId_ = currentData_.getResID();
                }
                AerobarEntitiesAppTrackingSenderKt.send(new AerobarEntitiesAppTracking(null, "cta1", resId_, null, null,
                        AeroBarHelper.updateTapSourceStatus(), AeroBarHelper.getMultiCardTrackingObjects(),
                        null, null, null, null, null));
                break;
        }
    }
}

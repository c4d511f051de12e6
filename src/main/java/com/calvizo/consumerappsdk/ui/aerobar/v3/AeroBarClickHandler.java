/*
 * Click listener for an aerobar view holder, with kind choosing the target: 0 the body, 1 the left
 * button, any other value the right button. Each click reads the holder's current aeroBarData,
 * calls the matching method on its click listener when both exist, and records the click through
 * trackAerobarClicked with "body", "cta1" or "cta2".
 */
package com.calvizo.consumerappsdk.ui.aerobar.v3;

import android.view.View;

import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarEventListener;
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData;

public final class AeroBarClickHandler implements View.OnClickListener {

    public final AeroBarViewHolder host;
    /**
     * 0 is the body, 1 the left call-to-action, and any other value the right call-to-action.
     */
    public final int kind;

    public AeroBarClickHandler(AeroBarViewHolder aeroBarViewHolder, int kind) {
        this.kind = kind;
        this.host = aeroBarViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String text;
        AeroBarViewHolder aeroBarViewHolder = this.host;
        // Set to 1 only when the left-button callback ran, which makes case 1 stop after tracking
        // it.
        int i = 0;
        switch (this.kind) {
            case 0:
                AeroBarData aeroBarData = aeroBarViewHolder.aeroBarData;
                // The listener lookup needs non-null data, so in practice the body click fires
                // only when data exists, is fully tappable and has a listener; otherwise nothing
                // is called or tracked.
                if ((aeroBarData == null || aeroBarData.isCompleteAeroBarTappable()) && (aeroBarViewHolder.aeroBarData != null ? aeroBarViewHolder.aeroBarData.getAeroBarClickListener() : null) != null) {
                    if (aeroBarViewHolder.aeroBarData != null) {
                        AerobarEventListener aeroBarClickListener = aeroBarViewHolder.aeroBarData.getAeroBarClickListener();
                        if (aeroBarClickListener != null) {
                            aeroBarClickListener.onItemClick(aeroBarViewHolder.aeroBarData);
                        }
                    }
                    AeroBarViewHolder.trackAerobarClicked(aeroBarViewHolder.aeroBarData, "body");
                    break;
                }
                break;
            case 1:
                AeroBarData aeroBarData2 = aeroBarViewHolder.aeroBarData;
                // Left text must be non-null and non-empty: "" has length 0 and maps to null, so
                // it skips the left branch.
                if (aeroBarData2 != null && (text = aeroBarData2.getLeftActionText()) != null && (text.length() <= 0 ? null : text) != null) {
                    if (aeroBarViewHolder.aeroBarData != null) {
                        AerobarEventListener aeroBarClickListener2 = aeroBarViewHolder.aeroBarData.getAeroBarClickListener();
                        if (aeroBarClickListener2 != null) {
                            aeroBarClickListener2.onLeftCtaClick(aeroBarViewHolder.aeroBarData);
                            i = 1;
                        }
                    }
                    if (i != 0) {
                        AeroBarViewHolder.trackAerobarClicked(aeroBarViewHolder.aeroBarData, "cta1");
                        break;
                    }
                }
                // Reached when the left text is missing or empty, or no listener exists; it calls
                // the right-button callback but still tracks under "cta1".
                if (aeroBarViewHolder.aeroBarData != null) {
                    AerobarEventListener aeroBarClickListener3 = aeroBarViewHolder.aeroBarData.getAeroBarClickListener();
                    if (aeroBarClickListener3 != null) {
                        aeroBarClickListener3.onRightCtaClick(aeroBarViewHolder.aeroBarData);
                    }
                }
                // Tracking here runs even when the data or listener is null.
                AeroBarViewHolder.trackAerobarClicked(aeroBarViewHolder.aeroBarData, "cta1");
                break;
            default:
                if (aeroBarViewHolder.aeroBarData != null) {
                    AerobarEventListener aeroBarClickListener4 = aeroBarViewHolder.aeroBarData.getAeroBarClickListener();
                    if (aeroBarClickListener4 != null) {
                        aeroBarClickListener4.onRightCtaClick(aeroBarViewHolder.aeroBarData);
                    }
                }
                // Tracked as "cta2" even when no listener was called.
                AeroBarViewHolder.trackAerobarClicked(aeroBarViewHolder.aeroBarData, "cta2");
                break;
        }
    }
}

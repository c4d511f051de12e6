/*
 * Handles a click on a ZRadioSnippetType9 in one of three ways, fixed by kind. Kind 0 delegates to
 * the snippet's own click handling, and kind 1 sends the snippet's current data to the analytics
 * tracker. Any other kind reports a title click with that data to the snippet's interaction
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class RadioSnippetClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs
    public final int kind;
    public final ZRadioSnippetType9 snippet;

    public RadioSnippetClickListener(ZRadioSnippetType9 type, int kind) {
        this.kind = kind;
        this.snippet = type;
    }

    @Override
    public final void onClick(View view) {
        ZRadioSnippetType9 snippet = this.snippet;
        switch (this.kind) {
            case 0:
                snippet.handleClick();
                return;
            case 1:
                AtomicLibInit atomicLibInit = AtomicLibInit.instance;
                // Throws NullPointerException if AtomicLibInit.instance is unset; the cast below
                // requires the created provider to be an AnalyticsTrackingProvider.
                atomicLibInit.getClass();
                TrackingProvider uiTracking = AtomicLibInit.createTrackingProvider();
                if (uiTracking != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = (AnalyticsTrackingProvider) uiTracking;
                    ZRadioSnippetType9 zRadioSnippetType9 = snippet;
                    analyticsTrackingProvider.trackWithDataProvider(zRadioSnippetType9.getCurrentData());
                    return;
                }
                return;
            // Every kind other than 0 and 1 lands here; with no interaction listener set, the
            // click does nothing.
            default:
                ZRadioSnippetType9 zRadioSnippetType92 = snippet;
                RadioSnippetListener radioSnippetListener = zRadioSnippetType92.getInteraction();
                if (radioSnippetListener != null) {
                    radioSnippetListener.onRadioButtonSnippet8TitleClicked(zRadioSnippetType92.getCurrentData());
                    return;
                }
                return;
        }
    }
}

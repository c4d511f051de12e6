/*
 * Handles taps on the snippet's two bottom buttons, with the branch given at construction choosing
 * button 1 (0) or button 2 (any other value). Each tap first logs a "tap" event for the chosen
 * button's data, when that data exists and a tracking provider is registered. It then forwards the
 * snippet's whole data to the matching interaction callback. Tracking and callback are checked
 * separately, so the callback still fires when the data, bottom container or button is null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

/**
 * Click listener for the bottom buttons of the snippet: branch 0 handles button 1, any other value button 2.
 */
public final class MultilineTextSnippetType7ButtonListener implements View.OnClickListener {
    /**
     * The snippet is read on every click, so its data and interaction are the ones bound at tap
     * time, not at construction.
     */
    public final MultilineTextSnippetType7 snippet;
    /**
     * 0 selects button 1; every other value, for example 1 or -1, selects button 2.
     */
    public final int branch;

    public MultilineTextSnippetType7ButtonListener(MultilineTextSnippetType7 multilineTextSnippetType7, int branch) {
        this.branch = branch;
        this.snippet = multilineTextSnippetType7;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0: {
                MultilineTextSnippetType7 multilineTextSnippetType7 = this.snippet;
                MultilineTextSnippetDataType7 multilineTextSnippetDataType7 = multilineTextSnippetType7.data;
                // A null data, bottom container or button skips only the tracking; the interaction
                // call below still runs.
                if (multilineTextSnippetDataType7 != null) {
                    BottomContainerData bottomContainerData = multilineTextSnippetDataType7.getBottomContainerData();
                    if (bottomContainerData != null) {
                        ButtonData button1Data = bottomContainerData.getButton1Data();
                        // Tracking is gated on a registered provider, while the event itself goes
                        // through the defaults object with a new AnalyticsTrackingProvider and an
                        // empty map.
                        if (button1Data != null && AtomicLibInit.getTrackingProvider() != null) {
                            TrackingProvider.TrackingProviderDefaults.INSTANCE.trackEvent(new AnalyticsTrackingProvider(), button1Data, "tap", kotlin.collections.MapsKt.emptyMap());
                        }
                    }
                }
                // The callback receives the whole snippet data, possibly null, not only the tapped
                // button.
                MultilineTextSnippetType7.MultilineTextSnippetType7Interaction multilineTextSnippetType7Listener = multilineTextSnippetType7.getInteraction();
                if (multilineTextSnippetType7Listener != null) {
                    multilineTextSnippetType7Listener.onMultilineTextSnippetType7Button1Click(multilineTextSnippetType7.data);
                }
                return;
            }
            // Mirrors case 0 for button 2, with the same null checks and the same order of
            // tracking before callback.
            default: {
                MultilineTextSnippetType7 multilineTextSnippetType72 = this.snippet;
                MultilineTextSnippetDataType7 multilineTextSnippetDataType72 = multilineTextSnippetType72.data;
                if (multilineTextSnippetDataType72 != null) {
                    BottomContainerData bottomContainerData2 = multilineTextSnippetDataType72.getBottomContainerData();
                    if (bottomContainerData2 != null) {
                        ButtonData button2Data = bottomContainerData2.getButton2Data();
                        if (button2Data != null && AtomicLibInit.getTrackingProvider() != null) {
                            TrackingProvider.TrackingProviderDefaults.INSTANCE.trackEvent(new AnalyticsTrackingProvider(), button2Data, "tap", kotlin.collections.MapsKt.emptyMap());
                        }
                    }
                }
                // The callback still runs when tracking was skipped for missing button 2 data.
                MultilineTextSnippetType7.MultilineTextSnippetType7Interaction multilineTextSnippetType7Listener2 = multilineTextSnippetType72.getInteraction();
                if (multilineTextSnippetType7Listener2 != null) {
                    multilineTextSnippetType7Listener2.onMultilineTextSnippetType7Button2Click(multilineTextSnippetType72.data);
                }
                return;
            }
        }
    }
}

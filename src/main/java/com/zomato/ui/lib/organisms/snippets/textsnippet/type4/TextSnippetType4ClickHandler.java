/*
 * Click listener for a type 4 text snippet that only reports analytics. Depending on the mode it
 * was built with, a click is tracked through a new AnalyticsTrackingProvider, using either the
 * right button data or the top right button's tracking list. The snippet's current data is read at
 * click time, so a listener created before data binding still tracks whatever is bound when the
 * click happens. Nothing is tracked unless UiLibBridge.dataTrackerObserver is set.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.uitracking.TrackingData;
import com.zomato.ui.lib.init.UiLibBridge;

import java.util.List;

public final class TextSnippetType4ClickHandler implements View.OnClickListener {
    // Selects which of the snippet's clicks this listener handles.
    public final int mode;
    public final TextSnippetType4 snippet;

    public TextSnippetType4ClickHandler(TextSnippetType4 textSnippetType4, int mode) {
        this.mode = mode;
        this.snippet = textSnippetType4;
    }

    @Override
    public final void onClick(View view) {
        List<TrackingData> list = null;
        TextSnippetType4 textSnippetType4 = this.snippet;
        switch (mode) {
            case 0:
                return;
            case 1:
                {
                    // Mode 1 passes the right button data straight to the provider, or null when
                    // the snippet has no current data.
                    if (UiLibBridge.dataTrackerObserver != null) {
                        AnalyticsTrackingProvider provider = new AnalyticsTrackingProvider();
                        TextSnippetType4Data textSnippetType4Data = textSnippetType4.getCurrentData();
                        provider.trackWithDataProvider(textSnippetType4Data != null ? textSnippetType4Data.getRightButtonData() : null);
                    }
                    return;
                }
            default:
                {
                    if (UiLibBridge.dataTrackerObserver != null) {
                        AnalyticsTrackingProvider provider = new AnalyticsTrackingProvider();
                        // The top right button's tracking list is wrapped through
                        // getBaseTrackingDataObject rather than passing the button data itself.
                        BaseTrackingData.Companion companion = BaseTrackingData.Companion;
                        TextSnippetType4Data textSnippetType4Data = textSnippetType4.getCurrentData();
                        if (textSnippetType4Data != null) {
                            BaseTrackingData topRightButtonData = textSnippetType4Data.getTopRightButtonData();
                            if (topRightButtonData != null) {
                                list = topRightButtonData.getTrackingDataList();
                            }
                        }
                        // With no data or no top right button, the list stays null and null is
                        // handed to getBaseTrackingDataObject.
                        provider.trackWithDataProvider(companion.getBaseTrackingDataObject(list));
                    }
                    return;
                }
        }
    }
}

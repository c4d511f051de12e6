/*
 * Toggles the expanded state of a type-6 snippet's mid container when clicked, then calls
 * updateExpandState on the snippet with that data and true. The data object and the snippet are
 * captured at construction, so a click always acts on the data the listener was built with. Mode 0
 * also sends the mid container's end icon to analytics tracking when a provider is set on
 * UiLibBridge. Any other mode only toggles and updates.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class Type6ClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiLineTextSnippetDataType6 data;
    public final MultiLineTextSnippetType6 snippet;

    public Type6ClickListener(MultiLineTextSnippetDataType6 multiLineTextSnippetDataType6, MultiLineTextSnippetType6 multiLineTextSnippetType6, int mode) {
        this.mode = mode;
        this.data = multiLineTextSnippetDataType6;
        this.snippet = multiLineTextSnippetType6;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int i2;
        MultiLineTextSnippetType6 multiLineTextSnippetType6 = this.snippet;
        MultiLineTextSnippetDataType6 multiLineTextSnippetDataType6 = this.data;
        switch (this.mode) {
            case 0:
                float f = MultiLineTextSnippetType6.EXPANDED_ROTATION;
                // UiLibBridge.provider is a static field. The tracked value is the end icon, or
                // null when there is no mid container.
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.provider != null) {
                    new AnalyticsTrackingProvider().trackWithDataProvider(multiLineTextSnippetDataType6.getMidContainer() != null ? multiLineTextSnippetDataType6.getMidContainer().getEndIcon() : null);
                }
                MidContainer midContainer = multiLineTextSnippetDataType6.getMidContainer();
                if (midContainer != null) {
                    // The expanded state is a number. A value of 0 flips to 1, and any other
                    // value, for example 1 or 2, flips to 0. A null state or a missing container
                    // is left unchanged.
                    Number isExpanded = midContainer.isExpanded();
                    if (isExpanded != null) {
                        int intValue = isExpanded.intValue();
                        MidContainer midContainer2 = multiLineTextSnippetDataType6.getMidContainer();
                        if (intValue == 0) {
                            i2 = 1;
                        } else {
                            i2 = 0;
                        }
                        midContainer2.setExpanded(Integer.valueOf(i2));
                    }
                }
                // updateExpandState runs even when nothing was toggled.
                multiLineTextSnippetType6.updateExpandState(multiLineTextSnippetDataType6, true);
                return;
            default:
                float f2 = MultiLineTextSnippetType6.EXPANDED_ROTATION;
                MidContainer midContainer3 = multiLineTextSnippetDataType6.getMidContainer();
                if (midContainer3 != null) {
                    Number isExpanded2 = midContainer3.isExpanded();
                    if (isExpanded2 != null) {
                        int intValue2 = isExpanded2.intValue();
                        MidContainer midContainer4 = multiLineTextSnippetDataType6.getMidContainer();
                        if (intValue2 == 0) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        midContainer4.setExpanded(Integer.valueOf(i));
                    }
                }
                // Same flip and update as mode 0, without the tracking call.
                multiLineTextSnippetType6.updateExpandState(multiLineTextSnippetDataType6, true);
                return;
        }
    }
}

/*
 * Forwards clicks on a type-3 timeline snippet to the snippet's listener, choosing the callback by
 * variant. Variant 0 reports the right button, 1 reports the whole snippet, and any other variant
 * reports the header long-click. The listener and data are read from the snippet on each click, so
 * neither is fixed at construction.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3;

import android.view.View;

public final class TimelineType3ClickListener implements View.OnClickListener {
    // Selects which click action this instance performs
    public final int variant;

    public final TimelineType3 snippet;

    public TimelineType3ClickListener(TimelineType3 timelineType3, int variant) {
        this.variant = variant;
        this.snippet = timelineType3;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            default -> {
                TimelineType3 snippet = this.snippet;
                TimelineType3.TimelineType3Listener listener = snippet.listener;
                if (listener != null) {
                    listener.onTimelineType3HeaderLongClicked(snippet.data);
                }
            }
            case 1 -> {
                TimelineType3 snippet2 = this.snippet;
                TimelineType3.TimelineType3Listener listener3 = snippet2.listener;
                if (listener3 != null) {
                    listener3.onTimelineType3Clicked(snippet2.data);
                }
            }
            // Passes only the right button, or null when the snippet has no data, and the listener
            // is still called in that null case.
            case 0 -> {
                TimelineType3 snippet3 = this.snippet;
                TimelineType3.TimelineType3Listener listener6 = snippet3.listener;
                if (listener6 != null) {
                    TimelineDataType3 data = snippet3.data;
                    listener6.onTimelineType3RightButtonClicked(data != null ? data.getRightButton() : null);
                }
            }
        }
    }
}

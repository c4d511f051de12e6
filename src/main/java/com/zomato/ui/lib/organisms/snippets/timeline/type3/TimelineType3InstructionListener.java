/*
 * Handles clicks on one timeline entry inside a type-3 timeline snippet. It passes both the
 * entry's TimelineData, captured at construction, and the snippet's current data to the snippet
 * listener. Variants 0 and 1 both report an instruction edit, and any other variant reports a
 * right-icon click.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3;

import android.view.View;

public final class TimelineType3InstructionListener implements View.OnClickListener {
    public final TimelineType3 snippet;

    /**
     * The entry this listener was built for; it is fixed per instance, unlike the snippet data,
     * which is read on each click.
     */
    public final TimelineData data;

    // Selects which click action this instance performs
    public final int variant;

    public TimelineType3InstructionListener(TimelineType3 timelineType3, TimelineData timelineData, int variant) {
        this.variant = variant;
        this.snippet = timelineType3;
        this.data = timelineData;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            default -> {
                TimelineType3 snippet = this.snippet;
                TimelineType3.TimelineType3Listener listener = snippet.listener;
                // When the snippet has no listener the click is dropped, but null entry or snippet
                // data is still forwarded as is.
                if (listener != null) {
                    TimelineData timelineData = this.data;
                    TimelineDataType3 snippetData = snippet.data;

                    listener.onTimelineType3RightIconClicked(timelineData, snippetData);
                }
            }
            case 1 -> {
                TimelineType3 snippet2 = this.snippet;
                TimelineType3.TimelineType3Listener listener3 = snippet2.listener;
                if (listener3 != null) {
                    listener3.onTimelineType3InstructionEdit(this.data, snippet2.data);
                }
            }
            case 0 -> {
                TimelineType3 snippet3 = this.snippet;
                TimelineType3.TimelineType3Listener listener5 = snippet3.listener;
                if (listener5 != null) {
                    TimelineData timelineData2 = this.data;
                    TimelineDataType3 snippetData2 = snippet3.data;

                    listener5.onTimelineType3InstructionEdit(timelineData2, snippetData2);
                }
            }
        }
    }
}

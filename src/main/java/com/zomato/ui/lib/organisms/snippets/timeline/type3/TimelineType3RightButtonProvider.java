/*
 * Lazily supplies data from a type-3 timeline snippet as a Function0 result, read from the snippet
 * on each invoke.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3;

import kotlin.jvm.functions.Function0;

public final class TimelineType3RightButtonProvider implements Function0 {
    public final TimelineType3 snippet;

    // Selects which value this instance provides
    public final int variant;

    public TimelineType3RightButtonProvider(TimelineType3 timelineType3, int variant) {
        this.variant = variant;
        this.snippet = timelineType3;
    }

    @Override
    public final Object invoke() {
        // Variant 0 narrows to the right button, or null when there is no data. Any other variant
        // returns the whole data object, so callers must cast the result according to the variant
        // they built.
        return (switch (variant) {
            case 0 -> {
                TimelineDataType3 data = snippet.data;
                yield data != null
                            ? data.getRightButton()
                            : null;
            }

            default -> {
                yield snippet.data;
            }
        });
    }
}

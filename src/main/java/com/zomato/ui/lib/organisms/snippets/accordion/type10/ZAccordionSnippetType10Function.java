/*
 * Converts a pixel distance into an animation duration for the accordion snippet. The pixels are
 * divided by screen density and scaled by the snippet's speed multiplier. Both type values compute
 * the same result.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10;

import kotlin.jvm.functions.Function1;

public final class ZAccordionSnippetType10Function implements Function1 {
    public final int type;
    public final ZAccordionSnippetType10 snippet;

    public ZAccordionSnippetType10Function(ZAccordionSnippetType10 zAccordionSnippetType10, int type) {
        this.type = type;
        this.snippet = zAccordionSnippetType10;
    }

    @Override
    public final Object invoke(Object pixels) {
        switch (this.type) {
            case 0:
                ZAccordionSnippetType10 zAccordionSnippetType10 = this.snippet;
                // Pixels divided by the float density are truncated to a long before scaling: 300
                // px at density 2.0 gives 150, and a multiplier of 3 gives 450.
                return Long.valueOf(((long) (((Integer) pixels).intValue() / zAccordionSnippetType10.getExpandedContainer().getResources().getDisplayMetrics().density)) * zAccordionSnippetType10.getAnimSpeedMultiplier());
            default:
                ZAccordionSnippetType10 zAccordionSnippetType102 = this.snippet;
                return Long.valueOf(((long) (((Integer) pixels).intValue() / zAccordionSnippetType102.getExpandedContainer().getResources().getDisplayMetrics().density)) * zAccordionSnippetType102.getAnimSpeedMultiplier());
        }
    }
}

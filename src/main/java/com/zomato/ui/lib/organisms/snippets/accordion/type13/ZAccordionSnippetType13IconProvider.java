/*
 * Supplies the icon data of the accordion snippet's current data on demand. Both type values
 * behave the same, and the result is null while the snippet has no data.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13;

import kotlin.jvm.functions.Function0;

public final class ZAccordionSnippetType13IconProvider implements Function0 {
    public final int type;
    public final ZAccordionSnippetType13 snippet;

    public ZAccordionSnippetType13IconProvider(ZAccordionSnippetType13 zAccordionSnippetType13, int type) {
        this.type = type;
        this.snippet = zAccordionSnippetType13;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The data is fetched at each call, so the result follows whatever data the
                // snippet holds when invoked rather than at construction.
                AccordionSnippetDataType13 accordionSnippetDataType13 = this.snippet.getSnippetData();
                if (accordionSnippetDataType13 != null) {
                    return accordionSnippetDataType13.getIconData();
                }
                return null;
            default:
                AccordionSnippetDataType13 accordionSnippetDataType132 = this.snippet.getSnippetData();
                if (accordionSnippetDataType132 != null) {
                    return accordionSnippetDataType132.getIconData();
                }
                return null;
        }
    }
}

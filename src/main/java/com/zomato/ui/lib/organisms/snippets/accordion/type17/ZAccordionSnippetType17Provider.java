/*
 * Lazily supplies pieces of the accordion snippet's state, picked by the type number. The values
 * are the expand or collapse button's current data, the data's button, the whole snippet data, or
 * the data's right icon. Each call reads fresh values, so results follow the data currently bound.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17;

import kotlin.jvm.functions.Function0;

public final class ZAccordionSnippetType17Provider implements Function0 {
    public final int type;
    public final ZAccordionSnippetType17 snippet;

    public ZAccordionSnippetType17Provider(ZAccordionSnippetType17 zAccordionSnippetType17, int type) {
        this.type = type;
        this.snippet = zAccordionSnippetType17;
    }

    @Override
    public final Object invoke() {
        ZAccordionSnippetType17 zAccordionSnippetType17 = this.snippet;
        switch (this.type) {
            case 0:
                // Comes from the button view itself rather than from the snippet data, so it is
                // available even when no snippet data is set.
                return zAccordionSnippetType17.getExpandCollapseButton().getCurrentData();
            case 1:
                AccordionSnippetDataType17 accordionSnippetDataType17 = zAccordionSnippetType17.getSnippetData();
                // Null when no snippet data is bound.
                return accordionSnippetDataType17 != null ? accordionSnippetDataType17.getButton() : null;
            case 2:
                return zAccordionSnippetType17.getSnippetData();
            default:
                // Any type other than 0, 1 or 2 lands here and returns the right icon, or null
                // without data.
                AccordionSnippetDataType17 accordionSnippetDataType172 = zAccordionSnippetType17.getSnippetData();
                return accordionSnippetDataType172 != null ? accordionSnippetDataType172.getRightIcon() : null;
        }
    }
}

/*
 * Supplies button data for a type-81 view through Kotlin's Function0, reading the view's snippet
 * data again on every invoke.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81;

import kotlin.jvm.functions.Function0;

public final class V3ImageTextSnippetType81DataSupplier implements Function0 {
    // Selects which button data is supplied
    public final int id;
    public final V3ImageTextSnippetType81View viewHolder;

    public V3ImageTextSnippetType81DataSupplier(V3ImageTextSnippetType81View viewHolder, int id) {
        this.id = id;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        // Id 0 returns the bottom button data and any other id returns the right button. Both
        // return null without snippet data. Because id is only compared to 0, any unknown id acts
        // as the right-button supplier.
        switch (this.id) {
            case 0: {
                V3ImageTextSnippetDataType81 snippetData = this.viewHolder.getSnippetData();
                if (snippetData != null) {
                    return snippetData.getBottomButtonData();
                }
                return null;
            }
            default: {
                V3ImageTextSnippetDataType81 snippetData = this.viewHolder.getSnippetData();
                if (snippetData != null) {
                    return snippetData.getRightButton();
                }
                return null;
            }
        }
    }
}

/*
 * Supplies button data from the snippet's current data each time it is invoked, as a Kotlin
 * Function0. The value is read at call time, not captured at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80;

import kotlin.jvm.functions.Function0;

public final class V3ImageTextSnippetType80DataSupplier implements Function0 {
    // Selects which button data is supplied
    public final int id;
    public final ZV3ImageTextSnippetType80 snippet;

    public V3ImageTextSnippetType80DataSupplier(ZV3ImageTextSnippetType80 snippet, int id) {
        this.id = id;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        // Id 0 yields the main button data and any other id yields the right button data. Both
        // return null when no data is bound.
        switch (this.id) {
            case 0: {
                ZV3ImageTextSnippetDataType80 snippetData = this.snippet.getCurData();
                if (snippetData != null) {
                    return snippetData.getButtonData();
                }
                return null;
            }
            default: {
                ZV3ImageTextSnippetDataType80 snippetData = this.snippet.getCurData();
                if (snippetData != null) {
                    return snippetData.getRightButtonData();
                }
                return null;
            }
        }
    }
}

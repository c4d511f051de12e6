/*
 * Provides the type-6 snippet's button data on demand as a Kotlin Function0, reading the snippet
 * data afresh on each invoke.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6;

import kotlin.jvm.functions.Function0;

public final class V4ImageTextSnippetType6DataSupplier implements Function0 {
    // Selects which button data is supplied
    public final int id;
    public final ZV4ImageTextSnippetType6 snippet;

    public V4ImageTextSnippetType6DataSupplier(ZV4ImageTextSnippetType6 snippet, int id) {
        this.id = id;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        // Id 0 gives the main button and any other id gives the right button. Null is returned if
        // the snippet has no data.
        switch (this.id) {
            case 0: {
                ZV4ImageTextSnippetDataType6 snippetData = this.snippet.getSnippetData();
                if (snippetData != null) {
                    return snippetData.getButton();
                }
                return null;
            }
            default: {
                ZV4ImageTextSnippetDataType6 snippetData = this.snippet.getSnippetData();
                if (snippetData != null) {
                    return snippetData.getRightButton();
                }
                return null;
            }
        }
    }
}

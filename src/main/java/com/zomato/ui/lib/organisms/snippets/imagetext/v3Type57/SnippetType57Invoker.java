/*
 * Supplies type 57 snippet data lazily as a no-argument Kotlin function; the id fixed at
 * construction picks what invoke returns, and every call rereads the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57;

import kotlin.jvm.functions.Function0;

public final class SnippetType57Invoker implements Function0 {
    public final int classId;

    public final ZV3ImageTextSnippetType57 snippet;

    public SnippetType57Invoker(ZV3ImageTextSnippetType57 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.snippet.getCurrentData();
            case 1:
                return this.snippet.getCurrentData();
            case 2:
                // Only id 2 narrows the result to the right toggle button, returning null when the
                // snippet has no data.
                ZV3ImageTextSnippetDataType57 currentData = this.snippet.getCurrentData();
                return currentData != null ? currentData.getRightToggleButton() : null;
            default:
                return this.snippet.getCurrentData();
        }
    }
}

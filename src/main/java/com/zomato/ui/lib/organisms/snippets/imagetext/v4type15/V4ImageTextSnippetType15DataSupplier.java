/*
 * Supplies a type-15 snippet's bottom tag, right tag or bottom button on demand through Kotlin's
 * Function0. It walks the snippet's current data on each invoke and returns null whenever the data
 * or the container holding the element is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15;

import kotlin.jvm.functions.Function0;

public final class V4ImageTextSnippetType15DataSupplier implements Function0 {
    // Selects which tag or button data is supplied
    public final int id;
    public final ZV4ImageTextSnippetType15 snippet;

    public V4ImageTextSnippetType15DataSupplier(ZV4ImageTextSnippetType15 snippet, int id) {
        this.id = id;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        // Id 0 returns the middle container's bottom tag, id 1 the right container's right tag,
        // and any other id the middle container's bottom button.
        switch (this.id) {
            case 0: {
                V4ImageTextSnippetDataType15 snippetData = this.snippet.getCurrentData();
                // For example, data that is present but has no middle container makes this branch
                // return null.
                V4ImageTextSnippetDataType15.Type15MiddleContainer middleContainer = snippetData != null ? snippetData.getMiddleContainer() : null;
                if (middleContainer != null) {
                    return middleContainer.getBottomTag();
                }
                return null;
            }
            case 1: {
                V4ImageTextSnippetDataType15 snippetData = this.snippet.getCurrentData();
                V4ImageTextSnippetDataType15.Type15RightContainer rightContainer = snippetData != null ? snippetData.getRightContainer() : null;
                if (rightContainer != null) {
                    return rightContainer.getRightTag();
                }
                return null;
            }
            default: {
                V4ImageTextSnippetDataType15 snippetData = this.snippet.getCurrentData();
                V4ImageTextSnippetDataType15.Type15MiddleContainer middleContainer = snippetData != null ? snippetData.getMiddleContainer() : null;
                // This branch reads the middle container separately from id 0's branch, so the tag
                // and button suppliers each see the latest data.
                if (middleContainer != null) {
                    return middleContainer.getBottomButton();
                }
                return null;
            }
        }
    }
}

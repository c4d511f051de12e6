/*
 * Supplies, on demand, a button belonging to a ZV2ImageTextSnippetType79's data, chosen by mode.
 * Mode 0 yields the right container's button and any other mode yields the left button. Data is
 * read at each invoke, so callers always get the value current at that moment, or null when any
 * link in the chain is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79;

import kotlin.jvm.functions.Function0;

public final class SnippetType79ActionProvider implements Function0 {
    public final int mode;
    public final ZV2ImageTextSnippetType79 snippet;

    public SnippetType79ActionProvider(ZV2ImageTextSnippetType79 snippet, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        ZV2ImageTextSnippetType79 zV2ImageTextSnippetType79 = this.snippet;
        switch (this.mode) {
            case 0:
                V2ImageTextSnippetType79Data v2ImageTextSnippetType79Data = zV2ImageTextSnippetType79.getData();
                RightContainerData rightContainer;
                // Returns null if either the data or its right container is missing, instead of
                // failing.
                if (v2ImageTextSnippetType79Data == null || (rightContainer = v2ImageTextSnippetType79Data.getRightContainer()) == null) {
                    return null;
                }
                return rightContainer.getButton();
            default:
                V2ImageTextSnippetType79Data snippetData = zV2ImageTextSnippetType79.getData();
                if (snippetData != null) {
                    return snippetData.getButtonLeft();
                }
                return null;
        }
    }
}

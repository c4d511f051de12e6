/*
 * Lazily provides data from a type 35 image-text snippet through Kotlin's Function0, reading the
 * snippet's current data afresh at each call so the result follows any rebinding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35;

import kotlin.jvm.functions.Function0;

public final class ZV3ImageTextSnippetType35ButtonDataProvider implements Function0 {
    public final int kind;
    public final ZV3ImageTextSnippetType35 snippet;

    public ZV3ImageTextSnippetType35ButtonDataProvider(ZV3ImageTextSnippetType35 zV3ImageTextSnippetType35, int kind) {
        this.kind = kind;
        this.snippet = zV3ImageTextSnippetType35;
    }

    @Override
    public final Object invoke() {
        ZV3ImageTextSnippetType35 zV3ImageTextSnippetType35 = this.snippet;
        switch (this.kind) {
            // Kind 0 yields the bottom container's button data, or null when either the snippet
            // data or its bottom container is missing.
            case 0:
                V3ImageTextSnippetDataType35 v3ImageTextSnippetDataType35 = zV3ImageTextSnippetType35.getCurrentData();
                if (v3ImageTextSnippetDataType35 != null) {
                    BottomContainerData bottomContainer = v3ImageTextSnippetDataType35.getBottomContainer();
                    if (bottomContainer != null) {
                        return bottomContainer.getButtonData();
                    }
                    return null;
                }
                return null;
            // Any other kind returns the whole current data object, which may itself be null.
            default:
                return zV3ImageTextSnippetType35.getCurrentData();
        }
    }
}

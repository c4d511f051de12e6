/*
 * Lazily supplies data from a type 13 snippet as a Kotlin Function0: kind 0 yields the snippet
 * data, and any other kind yields the button's current data, or null when there is no button.
 * Values are read on each invoke, not at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13;

import com.zomato.ui.atomiclib.atom.ZButton;

import kotlin.jvm.functions.Function0;

public final class ImageTextType13Supplier implements Function0 {
    public final int kind;
    public final ZV3ImageTextSnippetType13 snippet;

    public ImageTextType13Supplier(
            ZV3ImageTextSnippetType13 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.snippet.getSnippetData();
            default:
                ZButton zButton = this.snippet.getButton();
                return zButton != null ? zButton.getCurrentData() : null;
        }
    }
}

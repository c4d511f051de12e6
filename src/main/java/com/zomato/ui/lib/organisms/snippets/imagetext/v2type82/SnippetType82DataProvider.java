/*
 * Lazily supplies data from a ZV2ImageTextSnippetType82 by mode. Mode 0 returns the data's button,
 * and any other mode returns the data object itself. Both read the snippet at each invoke.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82;

import kotlin.jvm.functions.Function0;

public final class SnippetType82DataProvider implements Function0 {
    public final int mode;
    public final ZV2ImageTextSnippetType82 snippet;

    public SnippetType82DataProvider(ZV2ImageTextSnippetType82 snippet, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        ZV2ImageTextSnippetType82 zV2ImageTextSnippetType82 = this.snippet;
        switch (this.mode) {
            case 0:
                V2ImageTextSnippetDataType82 v2ImageTextSnippetDataType82 = zV2ImageTextSnippetType82.getData();
                // With no data bound, mode 0 yields null rather than throwing.
                if (v2ImageTextSnippetDataType82 != null) {
                    return v2ImageTextSnippetDataType82.getButton();
                }
                return null;
            default:
                return zV2ImageTextSnippetType82.getData();
        }
    }
}

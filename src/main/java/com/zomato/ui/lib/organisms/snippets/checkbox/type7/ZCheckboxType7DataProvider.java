/*
 * Lazily yields either the type-7 checkbox snippet's whole data (variant 0) or, for any other
 * variant, the checkbox data inside it. The snippet's data field is read on each invoke call.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type7;

import kotlin.jvm.functions.Function0;

public final class ZCheckboxType7DataProvider implements Function0 {
    // Selects which of the values below is returned.
    public final int variant;
    public final ZCheckboxType7Snippet snippet;

    public ZCheckboxType7DataProvider(ZCheckboxType7Snippet zCheckboxType7Snippet, int variant) {
        this.variant = variant;
        this.snippet = zCheckboxType7Snippet;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.snippet.data;
            default:
                CheckBoxSnippetType7Data checkBoxSnippetType7Data = this.snippet.data;
                // No snippet data gives null rather than an exception.
                if (checkBoxSnippetType7Data != null) {
                    return checkBoxSnippetType7Data.getCheckBoxData();
                }
                return null;
        }
    }
}

/*
 * Returns one of a type-10 snippet's bottom tags on demand, read from its current data on each
 * call. Mode 0 gives the first bottom tag and any other mode gives the second.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10;

import kotlin.jvm.functions.Function0;

public final class Type10TagProvider implements Function0 {
    public final int mode;
    public final MultiLineTextSnippetType10 snippet;

    public Type10TagProvider(MultiLineTextSnippetType10 multiLineTextSnippetType10, int mode) {
        this.mode = mode;
        this.snippet = multiLineTextSnippetType10;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MultilineTextSnippetDataType10 multilineTextSnippetDataType10 = this.snippet.getSnippetData();
                // Without snippet data the provider returns null instead of a tag.
                if (multilineTextSnippetDataType10 != null) {
                    return multilineTextSnippetDataType10.getBottomTag();
                }
                return null;
            default:
                MultilineTextSnippetDataType10 multilineTextSnippetDataType102 = this.snippet.getSnippetData();
                // Mode 1, 2 or any value other than 0 reaches this branch.
                if (multilineTextSnippetDataType102 != null) {
                    return multilineTextSnippetDataType102.getBottomTag2();
                }
                return null;
        }
    }
}

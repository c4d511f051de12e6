/*
 * Lazy supplier over a type 66 snippet's data, read when invoke() is called rather than at
 * construction. Variant 0 yields the whole snippet data; any other variant yields only its right
 * icon, or null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66;

import kotlin.jvm.functions.Function0;

public final class V3ImageTextType66DataProvider implements Function0 {
    public final int variant;
    public final ZV3ImageTextSnippetType66 snippet;

    public V3ImageTextType66DataProvider(ZV3ImageTextSnippetType66 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        // The return type differs by variant (snippet data or icon data), so callers must know
        // which variant they built.
        switch (variant) {
            case 0: {
                return this.snippet.getSnippetData();

            }
            default: {

                V3ImageTextSnippetDataType66 data = this.snippet.getSnippetData();
                return data != null ? data.getRightIcon() : null;
            }
        }
    }


}

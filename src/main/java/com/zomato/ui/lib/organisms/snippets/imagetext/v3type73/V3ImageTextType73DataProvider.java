/*
 * Lazy supplier over a type 73 snippet's data, evaluated on each invoke(). Variant 0 gives the
 * icon data and any other variant gives the whole snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73;

import kotlin.jvm.functions.Function0;

public final class V3ImageTextType73DataProvider implements Function0 {
    public final int variant;
    public final ZV3ImageTextSnippetType73 snippet;

    public V3ImageTextType73DataProvider(ZV3ImageTextSnippetType73 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override

    public final Object invoke() {
        // The variant mapping here is the reverse of the type 66 provider, where 0 returns the
        // whole data.
        switch (this.variant) {
            case 0: {
                ZV3ImageTextSnippetDataType73 data = this.snippet.snippetData;
                return data != null ? data.getIconData() : null;
            }
            default: {
                return this.snippet.snippetData;
            }
        }
    }
}

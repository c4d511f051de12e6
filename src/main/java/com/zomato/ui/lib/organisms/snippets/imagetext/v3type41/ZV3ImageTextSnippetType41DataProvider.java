/*
 * Supplies a type 41 snippet's data on demand as a Kotlin Function0. The data is read fresh at
 * every invoke so the result tracks later rebinding, and it may be null. Both kinds return the
 * same value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41;

import kotlin.jvm.functions.Function0;

public final class ZV3ImageTextSnippetType41DataProvider implements Function0 {
    public final int kind;
    public final ZV3ImageTextSnippetType41 snippet;

    public ZV3ImageTextSnippetType41DataProvider(ZV3ImageTextSnippetType41 zV3ImageTextSnippetType41, int kind) {
        this.kind = kind;
        this.snippet = zV3ImageTextSnippetType41;
    }

    @Override
    public final Object invoke() {
        ZV3ImageTextSnippetType41 zV3ImageTextSnippetType41 = this.snippet;
        switch (this.kind) {
            case 0:
                return zV3ImageTextSnippetType41.getSnippetData();
            default:
                return zV3ImageTextSnippetType41.getSnippetData();
        }
    }
}

/*
 * Supplies spacing sizes on demand for a v2 type-22 snippet, as a Kotlin Function0 whose kind
 * picks the dimension resource. Kinds 0 and 1 return an Integer pixel offset, while other kinds
 * return an unrounded Float. Callers therefore have to cast the result to the type that matches
 * the kind they built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22;

import com.zomato.ui.snippet.commons.R;

import kotlin.jvm.functions.Function0;

public final class V2Type22SpacingProvider implements Function0 {
    public final int kind;
    public final ZV2ImageTextSnippetType22 snippet;

    public V2Type22SpacingProvider(ZV2ImageTextSnippetType22 zV2ImageTextSnippetType22, int kind) {
        this.kind = kind;
        this.snippet = zV2ImageTextSnippetType22;
    }

    @Override
    public final Object invoke() {
        ZV2ImageTextSnippetType22 zV2ImageTextSnippetType22 = this.snippet;
        switch (this.kind) {
            case 0:
                // The read of DEFAULT_VALUE is unused; only the returned dimension
                // matters.
                int padding = ZV2ImageTextSnippetType22.DEFAULT_VALUE;
                // getDimensionPixelOffset truncates the size to an int; for example, 12.6 px
                // becomes 12.
                return Integer.valueOf(zV2ImageTextSnippetType22.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base));
            case 1:
                int padding2 = ZV2ImageTextSnippetType22.DEFAULT_VALUE;
                return Integer.valueOf(zV2ImageTextSnippetType22.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_extra));
            default:
                int padding3 = ZV2ImageTextSnippetType22.DEFAULT_VALUE;
                // getDimension keeps the fractional pixels, so the boxed type here is Float and
                // not Integer.
                return Float.valueOf(zV2ImageTextSnippetType22.getResources().getDimension(R.dimen.sushi_spacing_pico));
        }
    }
}

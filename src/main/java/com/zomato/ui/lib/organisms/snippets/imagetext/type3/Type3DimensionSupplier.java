/*
 * Supplies a pixel dimension from the snippet's resources as a Kotlin no-argument function, so
 * callers can defer the lookup until the value is needed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3;

import android.view.View;

import com.zomato.ui.lib.R;

import kotlin.jvm.functions.Function0;

public final class Type3DimensionSupplier implements Function0 {

    public final int kind;
    public final ZImageTextSnippetType3 snippet;

    public Type3DimensionSupplier(ZImageTextSnippetType3 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        View snippetView = this.snippet;
        // Kind 0 yields dimen_10 and any other kind yields sushi_spacing_base, each resolved anew
        // on every invoke and boxed as an Integer.
        switch (this.kind) {
            case 0:
                int i = ZImageTextSnippetType3.DEFAULT_STATE;
                return Integer.valueOf(snippetView.getResources().getDimensionPixelSize(R.dimen.dimen_10));
            default:
                int i2 = ZImageTextSnippetType3.DEFAULT_STATE;
                return Integer.valueOf(snippetView.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base));
        }
    }
}

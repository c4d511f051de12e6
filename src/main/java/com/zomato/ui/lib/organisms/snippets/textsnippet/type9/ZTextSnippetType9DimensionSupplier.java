/*
 * Supplies one of three dimension values from the snippet's resources, chosen by mode: 0 and 1
 * give pixel offsets as Integer, and any other mode gives the pico spacing as an unrounded Float.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9;

import com.zomato.ui.lib.R;
import kotlin.jvm.functions.Function0;

public final class ZTextSnippetType9DimensionSupplier implements Function0 {
    // Selects which dimension this supplier returns.
    public final int mode;
    public final ZTextSnippetType9 snippet;

    public ZTextSnippetType9DimensionSupplier(ZTextSnippetType9 zTextSnippetType9, int mode) {
        this.mode = mode;
        this.snippet = zTextSnippetType9;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // getDimensionPixelOffset truncates, so a dimension of 16.7 px yields 16.
                return this.snippet.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
            case 1:
                return this.snippet.getResources().getDimensionPixelOffset(R.dimen.dimen_18);
            default:
                return this.snippet.getResources().getDimension(R.dimen.sushi_spacing_pico);
        }
    }
}

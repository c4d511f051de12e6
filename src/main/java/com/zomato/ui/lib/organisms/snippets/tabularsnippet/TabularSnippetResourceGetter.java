/*
 * Function0 supplier that reads one resource value from the TabularSnippetType1's Resources,
 * chosen by type.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet;

import com.zomato.ui.lib.R;

import kotlin.jvm.functions.Function0;

public final class TabularSnippetResourceGetter implements Function0 {
    public final TabularSnippetType1 snippet;
    public final int type;

    public TabularSnippetResourceGetter(TabularSnippetType1 tabularSnippetType1, int type) {
        this.type = type;
        this.snippet = tabularSnippetType1;
    }

    @Override
    public final Object invoke() {
        TabularSnippetType1 tabularSnippetType1 = this.snippet;
        // Cases 0, 1 and default return an Integer and case 2 returns a Float, so the caller must
        // cast to the type that matches the index it built this with.
        switch (this.type) {
            case 0:
                return Integer.valueOf(tabularSnippetType1.getResources().getColor(R.color.sushi_teal_100));
            case 1:
                return Integer.valueOf(tabularSnippetType1.getResources().getColor(R.color.sushi_grey_200));
            case 2:
                return Float.valueOf(tabularSnippetType1.getResources().getDimension(R.dimen.sushi_corner_radius));
            default:
                // Any type other than 0 to 2 gives the pico spacing as whole pixels through
                // getDimensionPixelOffset, which truncates the float dimension.
                return Integer.valueOf(tabularSnippetType1.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico));
        }
    }
}

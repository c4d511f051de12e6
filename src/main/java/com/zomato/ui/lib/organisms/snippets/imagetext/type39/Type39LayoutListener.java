/*
 * Resizes a type-39 snippet's spacer on every global layout pass, from the title's line count plus
 * a fixed extra height.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39;

import android.view.ViewTreeObserver;

public final class Type39LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ZImageTextSnippetType39 snippet;
    public final int extraHeight;

    public Type39LayoutListener(ZImageTextSnippetType39 zImageTextSnippetType39, int extraHeight) {
        this.snippet = zImageTextSnippetType39;
        this.extraHeight = extraHeight;
    }

    @Override
    public final void onGlobalLayout() {
        ZImageTextSnippetType39 snippetView = this.snippet;
        // The spacer grows when the title uses fewer than two lines.
        int layout = (int) (snippetView.title.getLineHeight() * (2 - snippetView.title.getLineCount()) * 0.7d);
        // Example: a line height of 40 with one line gives 40*1*0.7=28; three lines give -28,
        // which is clamped to 0 and leaves only extraHeight.
        if (layout < 0) {
            layout = 0;
        }
        snippetView.space.getLayoutParams().height = layout + this.extraHeight;
        // Reassigning the same params makes the view request a new layout; changing the height
        // field alone would not.
        snippetView.space.setLayoutParams(snippetView.space.getLayoutParams());
    }
}

/*
 * Click listener bound to one ZV2ImageTextSnippetType66 and a mode number. Both branches of
 * onClick do the same thing, so the mode passed to the constructor has no effect on the outcome.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66;

import android.view.View;

import java.io.Serializable;

public final class SnippetType66ClickListener implements View.OnClickListener {
    public final int mode;
    public final ZV2ImageTextSnippetType66 snippet;

    public SnippetType66ClickListener(ZV2ImageTextSnippetType66 snippet, Serializable extra, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV2ImageTextSnippetType66 snippet = this.snippet;
        // Both modes only touch the snippet class and instance; no further action is taken.
        switch (this.mode) {
            case 0:
                int marker = ZV2ImageTextSnippetType66.DEFAULT_VALUE;
                // Calling getClass on the snippet throws NullPointerException if the listener was
                // built with a null snippet, so a click fails immediately in that case.
                snippet.getClass();
                return;
            default:
                int defaultMarker = ZV2ImageTextSnippetType66.DEFAULT_VALUE;
                snippet.getClass();
                return;
        }
    }
}

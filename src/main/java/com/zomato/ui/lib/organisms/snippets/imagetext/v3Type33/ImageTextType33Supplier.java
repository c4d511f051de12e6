package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33;

import com.zomato.ui.atomiclib.atom.ZButton;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 peeks the current data, kind 1 gives the button data, any other kind gets the current
 * data; each is read from the snippet.
 */
public final class ImageTextType33Supplier implements Function0 {
    public final int kind;
    public final ZV3ImageTextSnippetType33 snippet;

    public ImageTextType33Supplier(
            ZV3ImageTextSnippetType33 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.snippet.getCurrentData();
            case 1:
                ZButton button = this.snippet.getButton();
                return button != null ? button.getCurrentData() : null;
            default:
                return this.snippet.getCurrentData();
        }
    }
}

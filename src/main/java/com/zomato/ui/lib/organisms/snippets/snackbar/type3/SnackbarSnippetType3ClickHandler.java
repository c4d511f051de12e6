/*
 * A click listener for a SnackbarSnippetType3, keyed by kind. For kind 0, kind 1 and any other
 * value, onClick reads the static classInitMarker, calls getClass() on the owning snippet, then
 * returns. A click therefore fires no callback and changes no state.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3;

import android.view.View;

public final class SnackbarSnippetType3ClickHandler implements View.OnClickListener {
    public final int kind;
    public final SnackbarSnippetType3 owner;

    public SnackbarSnippetType3ClickHandler(SnackbarSnippetType3 type, int kind) {
        this.kind = kind;
        this.owner = type;
    }

    @Override
    public final void onClick(View it) {
        // All three branches use this same captured snippet.
        SnackbarSnippetType3 snippet = this.owner;
        switch (this.kind) {
            case 0: {
                // reading the static field makes sure the snippet class is initialized
                int i = SnackbarSnippetType3.classInitMarker;
                snippet.getClass();
                return;
            }
            case 1: {
                int i = SnackbarSnippetType3.classInitMarker;
                snippet.getClass();
                return;
            }
            default: {
                int i = SnackbarSnippetType3.classInitMarker;
                snippet.getClass();
                return;
            }
        }
    }
}

/*
 * Reads parts of a SnackbarSnippetType3's snackbarData field on demand as a Kotlin Function0. Kind
 * 0 yields its button, kind 1 its icon data, and any other kind the snackbar data itself. The
 * field is read on each invoke, so later changes to it are seen.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3;

import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData;

import kotlin.jvm.functions.Function0;

public final class SnackbarSnippetType3DataGetter implements Function0 {
    public final int kind;
    public final SnackbarSnippetType3 owner;

    public SnackbarSnippetType3DataGetter(SnackbarSnippetType3 type, int kind) {
        this.kind = kind;
        this.owner = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Null snackbar data gives null for both the button kind and the icon kind.
                BaseSnackbarData snackbarData = this.owner.snackbarData;
                if (snackbarData != null) {
                    return snackbarData.getButton();
                }
                return null;
            }
            case 1: {
                BaseSnackbarData snackbarData = this.owner.snackbarData;
                if (snackbarData != null) {
                    return snackbarData.getIconData();
                }
                return null;
            }
            default:
                return this.owner.snackbarData;
        }
    }
}

package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.ZTextButtonSnippetType5;

/**
 * Binding for the type 5 text button snippet with three buttons and three dividers. Each numbered
 * divider is a separate view, so showing or hiding a button leaves its divider unchanged.
 */
public final class TextButtonType5Binding implements ViewBinding {
    @NonNull
    public final ZButton button1;
    @NonNull
    public final ZButton button2;
    @NonNull
    public final ZButton button3;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final ZTextButtonSnippetType5 root;

    public TextButtonType5Binding(@NonNull ZTextButtonSnippetType5 rootView, @NonNull ZButton button1, @NonNull ZButton button2, @NonNull ZButton button3, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
        this.root = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

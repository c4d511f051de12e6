package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.ZV2ImageTextSnippetType48;

/**
 * Binding for the type 48 snippet with one button, one image and two texts. Its root is the
 * snippet view rather than a plain layout.
 */
public final class ImageTextType48Binding implements ViewBinding {
    @NonNull
    public final ZV2ImageTextSnippetType48 root;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;

    public ImageTextType48Binding(@NonNull ZV2ImageTextSnippetType48 rootView, @NonNull ZButton button, @NonNull ZRoundedImageView image, @NonNull ZTextView text1, @NonNull ZTextView text2) {
        this.root = rootView;
        this.button = button;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ZImageTextSnippetType2;

/**
 * View binding whose root is the type 2 image text snippet itself. The CardView passed to the
 * constructor is not kept, so only the image and text can be reached through this object.
 */
public final class ImageTextType2Binding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZImageTextSnippetType2 root;
    @NonNull
    public final ZTextView text;

    public ImageTextType2Binding(@NonNull ZImageTextSnippetType2 rootView, @NonNull CardView imageContainer, @NonNull ZRoundedImageView image, @NonNull ZTextView text) {
        this.root = rootView;
        this.image = image;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

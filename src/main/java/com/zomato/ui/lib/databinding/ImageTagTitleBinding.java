package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding for a layout with a rounded image, a tag, a title and a subtitle under a
 * ConstraintLayout root. It only holds references, so each field is valid only while that view
 * tree is alive.
 */
public final class ImageTagTitleBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ZTag tag;
    @NonNull
    public final ZTextView title;
    @NonNull
    public final ZTextView subtitle;

    public ImageTagTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull ZTag tag, @NonNull ZTextView title, @NonNull ZTextView subtitle) {
        this.root = rootView;
        this.image = image;
        this.tag = tag;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

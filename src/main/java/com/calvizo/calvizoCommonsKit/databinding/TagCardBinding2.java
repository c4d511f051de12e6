package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds two image views and three text views around a tag. The left and right images share one
 * type, as do the three texts, so the argument order is the only thing that tells them apart.
 */
public final class TagCardBinding2 implements ViewBinding {
    @NonNull
    public final ZTextView bodyText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ZRoundedImageView leftImage;
    @NonNull
    public final ZRoundedImageView rightImage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZTag tag;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;

    /**
     * Order is content layout, left and right images, then title, subtitle and body text, then the
     * tag.
     */
    public TagCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ZRoundedImageView leftImage, @NonNull ZRoundedImageView rightImage, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView bodyText, @NonNull ZTag tag) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.tag = tag;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

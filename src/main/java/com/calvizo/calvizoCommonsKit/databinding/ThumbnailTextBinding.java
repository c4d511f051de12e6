package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds references to the two rounded images and four text views of a thumbnail row.
 */
public final class ThumbnailTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZRoundedImageView avatar;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView priceText;
    @NonNull
    public final ZTextView discountText;
    @NonNull
    public final ZRoundedImageView thumbnail;

    /**
     * The arguments follow the field order exactly, and avatar and thumbnail share a type, so
     * swapping them compiles without error.
     */
    public ThumbnailTextBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView avatar, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView priceText, @NonNull ZTextView discountText, @NonNull ZRoundedImageView thumbnail) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

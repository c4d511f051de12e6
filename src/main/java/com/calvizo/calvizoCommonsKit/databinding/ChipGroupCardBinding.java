package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of a chip group card. There is no bind method here, so the constructor is the
 * only way to build one and the caller must supply every view.
 */
public final class ChipGroupCardBinding implements ViewBinding {
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final Space endSpace;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final View leadingView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BShapeableImageViewStub shapeableImage;
    @NonNull
    public final Space startSpace;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView tagText;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final View trailingView;

    /**
     * The parameter order differs from the field declaration order; callers must match the
     * parameters, not the fields.
     */
    public ChipGroupCardBinding(@NonNull ConstraintLayout rootView, @NonNull View leadingView, @NonNull ChipGroup chipGroup, @NonNull View trailingView, @NonNull Space startSpace, @NonNull ZRoundedImageView imageView, @NonNull ZButton actionButton, @NonNull BShapeableImageViewStub shapeableImage, @NonNull Space endSpace, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView tagText) {
        this.rootView = rootView;
        this.leadingView = leadingView;
        this.chipGroup = chipGroup;
        this.trailingView = trailingView;
        this.startSpace = startSpace;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.shapeableImage = shapeableImage;
        this.endSpace = endSpace;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
    }

    /**
     * Returns the ConstraintLayout given as rootView, not any of the child views.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds two shapeable images, an overlay, and subtitle and title text views.
 */
public final class ShapeableImagePairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BShapeableImageView image;

    @NonNull
    public final View overlay;

    @NonNull
    public final BShapeableImageView secondaryImage;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final ZTextView titleText;

    /**
     * The subtitle comes before the title here, and both are ZTextView, so a swapped call still
     * compiles.
     */
    public ShapeableImagePairBinding(@NonNull ConstraintLayout rootView, @NonNull BShapeableImageView image, @NonNull View overlay, @NonNull BShapeableImageView secondaryImage, @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.overlay = overlay;
        this.secondaryImage = secondaryImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

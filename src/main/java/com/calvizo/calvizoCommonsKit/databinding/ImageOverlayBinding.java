package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;

/**
 * Minimal binding holding a single image view inside its constraint layout root.
 */
public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final ConstraintLayout rootView_;
    public ImageOverlayBinding(@NonNull final ConstraintLayout rootView_, @NonNull final BShapeableImageView imageView) {
        this.rootView_ = rootView_;
        this.imageView = imageView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}

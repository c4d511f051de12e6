package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a thumbnail with details. The constraint Group field can toggle visibility of
 * several views at once, while the other fields are single views.
 */
public final class ThumbnailDetailsBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZTextView nameText;
    @NonNull
    public final ZRoundedImageView thumbnailImage;
    @NonNull
    public final View topDivider;
    /**
     * The two plain dividers and the overlay are all untyped Views; argument position alone tells
     * them apart, so check the order: top, group, bottom, name, overlay.
     */
    public ThumbnailDetailsBinding(@NonNull final ConstraintLayout rootView_, @NonNull final ZRoundedImageView thumbnailImage, @NonNull final View topDivider, @NonNull final Group detailsGroup, @NonNull final View bottomDivider, @NonNull final ZTextView nameText, @NonNull final View overlayView) {
        this.rootView_ = rootView_;
        this.thumbnailImage = thumbnailImage;
        this.topDivider = topDivider;
        this.detailsGroup = detailsGroup;
        this.bottomDivider = bottomDivider;
        this.nameText = nameText;
        this.overlayView = overlayView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}

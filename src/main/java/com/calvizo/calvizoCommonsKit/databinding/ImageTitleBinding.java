package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.b_2;

import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds an image, its container view, and a title inside a ConstraintLayout root.
 */
public final class ImageTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final View imageContainer;
    @NonNull
    public final ZTextView title;

    public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ZRoundedImageView image, @NonNull View imageContainer, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.imageContainer = imageContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Casts the given root and resolves image, image_container and title by ID, in that order.
     */
    @NonNull
    public static ImageTitleBinding bind(@NonNull View rootView) {
        // The container is the root itself, so container and rootView refer to the same object. A
        // root that is not a ConstraintLayout throws ClassCastException before any lookup runs.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id = R.id.image;
        ZRoundedImageView image = (ZRoundedImageView) b_2.a(id, rootView);
        if (image != null) {
            id = R.id.image_container;
            View imageContainer = b_2.a(id, rootView);
            if (imageContainer != null) {
                id = R.id.title;
                ZTextView title = (ZTextView) b_2.a(id, rootView);
                if (title != null) {
                    return new ImageTitleBinding((ConstraintLayout)  rootView, container, image, imageContainer, title);
                }
            }
        }
        // The variable id still holds the last ID tried, so the message names the first view whose
        // lookup gave null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

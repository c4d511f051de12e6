package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextView;

/**
 * Holds an image with overlapping text, plus badge and subtitle stubs that are inflated on demand.
 */
public final class OverlappingTextBinding implements ViewBinding {
    @NonNull
    public final ImageWithOverlappingTextView rootView;
    @NonNull
    public final CalvizoTextViewStub badge;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final BShapeableImageView image;
    @NonNull
    public final CalvizoTextViewStub subtitle;
    @NonNull
    public final CalvizoTextView text;

    /**
     * The container is a ConstraintLayout inside the root custom view, not the root itself.
     */
    public OverlappingTextBinding(@NonNull ImageWithOverlappingTextView rootView, @NonNull CalvizoTextViewStub badge, @NonNull ConstraintLayout containerLayout, @NonNull BShapeableImageView image, @NonNull CalvizoTextViewStub subtitle, @NonNull CalvizoTextView text) {
        this.rootView = rootView;
        this.badge = badge;
        this.containerLayout = containerLayout;
        this.image = image;
        this.subtitle = subtitle;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

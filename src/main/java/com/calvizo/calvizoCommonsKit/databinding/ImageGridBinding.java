package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ImageTagViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Binding whose root is the HorizontalGroupImageGrid itself. Of the eight views passed in, only
 * the text stub is exposed as a field.
 */
public final class ImageGridBinding implements ViewBinding {
    @NonNull
    public final HorizontalGroupImageGrid rootView;
    @NonNull
    public final CalvizoTextViewStub textStub;

    // Only the root and the text stub are kept; the image tag views are accepted but not stored.
    public ImageGridBinding(@NonNull HorizontalGroupImageGrid rootView, @NonNull ImageTagView firstImageTag, @NonNull ImageTagView secondImageTag, @NonNull ImageTagViewStub firstImageTagStub, @NonNull ImageTagView thirdImageTag, @NonNull ImageTagView fourthImageTag, @NonNull ImageTagViewStub secondImageTagStub, @NonNull CalvizoTextViewStub textStub) {
        this.rootView = rootView;
        this.textStub = textStub;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the grid root; the image tags are reached through the grid, not through this
        // binding.
        return this.rootView;
    }
}

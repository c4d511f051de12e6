package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetTypeHeaderLiteVH;

/**
 * The root here is the ImageTextSnippetTypeHeaderLiteVH view itself. Code holding the binding can
 * therefore reach that class's own methods through rootView.
 */
public final class ImageTextHeaderLiteBinding implements ViewBinding {
    @NonNull
    public final ImageTextSnippetTypeHeaderLiteVH rootView;
    @NonNull
    public final BShapeableImageView one;
    @NonNull
    public final Guideline five;
    @NonNull
    public final Guideline four;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final CalvizoTextView title;
    @NonNull
    public final CalvizoTextView two;
    @NonNull
    public final CalvizoTextView three;

    /**
     * Argument order must match the field order. Several arguments share the Guideline or
     * CalvizoTextView type, so a misordered call still compiles.
     */
    public ImageTextHeaderLiteBinding(
            @NonNull final ImageTextSnippetTypeHeaderLiteVH rootView,
            @NonNull final BShapeableImageView one,
            @NonNull final Guideline five,
            @NonNull final Guideline four,
            @NonNull final Guideline guidelineEnd,
            @NonNull final Guideline guidelineStart,
            @NonNull final CalvizoTextView title,
            @NonNull final CalvizoTextView two,
            @NonNull final CalvizoTextView three) {
        // The root is stored as the concrete view class. getRoot widens it to View only for the
        // ViewBinding contract.
        this.rootView = rootView;
        this.one = one;
        this.five = five;
        this.four = four;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.title = title;
        this.two = two;
        this.three = three;
    }

    /**
     * Returns the same object as rootView, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

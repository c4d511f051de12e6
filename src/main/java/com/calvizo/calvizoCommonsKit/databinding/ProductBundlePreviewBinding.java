package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVH;

/**
 * The root is a ProductBundlePreviewVH, and the binding exposes four dividers, a content layout
 * and the title stub and text.
 */
public final class ProductBundlePreviewBinding implements ViewBinding {
    @NonNull
    public final ProductBundlePreviewVH rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final CalvizoTextViewStub titleStub;

    @NonNull
    public final CalvizoTextView titleText;

    @NonNull
    public final View topDivider;

    /**
     * There are five View-typed parameters. leftDivider comes before content here, unlike the
     * field order, so callers must match this signature exactly.
     */
    public ProductBundlePreviewBinding(@NonNull ProductBundlePreviewVH rootView, @NonNull View bottomDivider, @NonNull View leftDivider, @NonNull LinearLayout content, @NonNull View rightDivider, @NonNull View topDivider, @NonNull CalvizoTextViewStub titleStub, @NonNull CalvizoTextView titleText) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.content = content;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.titleStub = titleStub;
        this.titleText = titleText;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

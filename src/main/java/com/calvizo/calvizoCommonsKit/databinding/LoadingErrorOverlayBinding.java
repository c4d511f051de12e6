package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

/**
 * Binding for a layout whose root is itself a LoadingErrorOverlay. It keeps only the root and its
 * frame container.
 */
public final class LoadingErrorOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LoadingErrorOverlay rootView;

    public LoadingErrorOverlayBinding(@NonNull LoadingErrorOverlay rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // getRoot returns the custom overlay view, so callers that need its own methods can use
        // the field instead of casting.
        return this.rootView;
    }
}

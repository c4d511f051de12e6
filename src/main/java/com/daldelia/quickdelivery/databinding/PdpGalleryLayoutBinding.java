package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the product gallery activity: the gallery fragment's container. The views are
 * built in code, so no layout resource is needed; the containers get generated ids for fragment
 * transactions.
 */
public final class PdpGalleryLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    public PdpGalleryLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdpGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        FrameLayout root = CodeLayouts.withId(new FrameLayout(context));
        FrameLayout container = CodeLayouts.frame(context);
        root.addView(container, CodeLayouts.matchMatch());
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), null, false);
        return new PdpGalleryLayoutBinding(root, container);
    }
}

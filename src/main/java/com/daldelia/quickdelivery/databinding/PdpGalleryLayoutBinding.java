package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daldelia.quickdelivery.R;

/**
 * View binding of the product gallery activity (pdp_gallery_layout): the gallery fragment's
 * container. The activity sets that layout as its content again, so the fragment goes into the
 * container by its layout id.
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
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.pdp_gallery_layout, null, false);
        return new PdpGalleryLayoutBinding(root, root.findViewById(R.id.container));
    }
}

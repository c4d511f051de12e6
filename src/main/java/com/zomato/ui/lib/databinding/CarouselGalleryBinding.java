/*
 * Holds typed references to the views of R.layout.carousel_gallery: a FrameLayout root with two
 * ZIconFontTextView icons and a CarouselGalleryView. Callers get an instance either by inflating
 * the layout through an inflate overload or by passing an already inflated root to bind, which
 * finds each required child by id and fails with the missing id's resource name.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;

public final class CarouselGalleryBinding implements ViewBinding {
    @NonNull
    public final ZIconFontTextView icon1;
    @NonNull
    public final ZIconFontTextView icon2;
    @NonNull
    public final CarouselGalleryView gallery;
    @NonNull
    public final FrameLayout root;

    /**
     * All views must already belong to rootView's hierarchy; bind supplies them after finding each
     * one.
     */
    public CarouselGalleryBinding(@NonNull FrameLayout rootView, @NonNull ZIconFontTextView icon1, @NonNull CarouselGalleryView gallery, @NonNull ZIconFontTextView icon2) {
        this.root = rootView;
        this.icon1 = icon1;
        this.gallery = gallery;
        this.icon2 = icon2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static CarouselGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes from the XML are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.carousel_gallery; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static CarouselGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root without adding it; the addView below does the adding.
        View root = inflater.inflate(R.layout.carousel_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarouselGalleryBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            id = R.id.icon1;
            ZIconFontTextView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }
            id = R.id.gallery;
            CarouselGalleryView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }
            id = R.id.icon2;
            ZIconFontTextView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if rootView is not a FrameLayout.
            return new CarouselGalleryBinding((FrameLayout) rootView, icon1, gallery, icon2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

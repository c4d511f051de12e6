package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;

/**
 * Binding for a gallery framed by two icon views inside a FrameLayout root.
 */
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
     * The gallery is the second argument, placed between the two icons, even though it is listed
     * after them as a field.
     */
    public CarouselGalleryBinding(@NonNull FrameLayout rootView, @NonNull ZIconFontTextView icon1, @NonNull CarouselGalleryView gallery, @NonNull ZIconFontTextView icon2) {
        this.root = rootView;
        this.icon1 = icon1;
        this.gallery = gallery;
        this.icon2 = icon2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.lottie.ZLottieImageView;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;
import com.zomato.ui.lib.snippets.ZImageTagView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per child of an ImageTextSnippetTypePromiseTime layout, so callers skip
 * repeated view lookups. Every field is final and set once in the constructor.
 */
public final class ImageTextSnippetTypePromiseTimeBinding implements ViewBinding {
    @NonNull
    public final ImageTextSnippetTypePromiseTime rootView;

    @NonNull
    public final View background;

    @NonNull
    public final BMediaViewStub mediaStub;

    @NonNull
    public final BShapeableImageView secondaryImage;

    @NonNull
    public final ZLottieImageView animation;

    @NonNull
    public final BShapeableImageView image;

    @NonNull
    public final CalvizoTextView title;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CalvizoTextView label;

    @NonNull
    public final CalvizoIconView icon;

    @NonNull
    public final ShimmerChildView shimmer;

    @NonNull
    public final View overlay;

    @NonNull
    public final ZImageTagView tagView;

    @NonNull
    public final CalvizoTextView text;

    @NonNull
    public final ShimmerChildView secondaryShimmer;

    /**
     * Parameters arrive in a different order from the field declarations, with container, overlay
     * and animation early. Callers must follow this parameter order. Several arguments share a
     * type, such as the two BShapeableImageViews and the two ShimmerChildViews, so swapping them
     * still compiles but binds the wrong views.
     */
    public ImageTextSnippetTypePromiseTimeBinding(@NonNull ImageTextSnippetTypePromiseTime rootView, @NonNull View background, @NonNull ConstraintLayout container, @NonNull View overlay, @NonNull ZLottieImageView animation, @NonNull BMediaViewStub mediaStub, @NonNull BShapeableImageView secondaryImage, @NonNull BShapeableImageView image, @NonNull CalvizoTextView title, @NonNull ZTextView subtitle, @NonNull CalvizoTextView label, @NonNull CalvizoIconView icon, @NonNull ShimmerChildView shimmer, @NonNull ZImageTagView tagView, @NonNull CalvizoTextView text, @NonNull ShimmerChildView secondaryShimmer) {
        this.rootView = rootView;
        this.background = background;
        this.mediaStub = mediaStub;
        this.secondaryImage = secondaryImage;
        this.animation = animation;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.shimmer = shimmer;
        this.overlay = overlay;
        this.tagView = tagView;
        this.text = text;
        this.secondaryShimmer = secondaryShimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same instance passed in as rootView. No copy or new lookup is made.
        return rootView;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetType53;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the children of a BV2ImageTextSnippetType53 layout. The barrier and both guidelines are
 * kept so code can read or move layout anchors as well as the content views.
 */
public final class BV2ImageTextSnippetType53Binding implements ViewBinding {
    @NonNull
    public final BV2ImageTextSnippetType53 rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final ZLottieAnimationView animation;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ZIconFontTextView iconText;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZRoundedImageView secondaryImage;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ZLottieAnimationView secondaryAnimation;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView footer;

    @NonNull
    public final ZTextView caption;

    /**
     * Title, subtitle, footer and caption are all ZTextView, and image and secondaryImage are both
     * ZRoundedImageView. Same-type arguments in the wrong order compile silently, so order must
     * follow this signature.
     */
    public BV2ImageTextSnippetType53Binding(@NonNull BV2ImageTextSnippetType53 rootView, @NonNull Barrier barrier, @NonNull ZRoundedImageView image, @NonNull ZLottieAnimationView animation, @NonNull Guideline startGuideline, @NonNull ZIconFontTextView iconText, @NonNull ZTextView title, @NonNull ZRoundedImageView secondaryImage, @NonNull Guideline endGuideline, @NonNull ZLottieAnimationView secondaryAnimation, @NonNull ZTextView subtitle, @NonNull ZTextView footer, @NonNull ZTextView caption) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.image = image;
        this.animation = animation;
        this.startGuideline = startGuideline;
        this.iconText = iconText;
        this.title = title;
        this.secondaryImage = secondaryImage;
        this.endGuideline = endGuideline;
        this.secondaryAnimation = secondaryAnimation;
        this.subtitle = subtitle;
        this.footer = footer;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the snippet view itself, returned unchanged.
        return rootView;
    }
}

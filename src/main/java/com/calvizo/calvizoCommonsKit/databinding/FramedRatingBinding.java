package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a framed rating card. The header and divider are nested bindings rather than plain
 * views, so their children are reached through those objects.
 */
public final class FramedRatingBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView backgroundImage;
    /**
     * A child binding object, not a View; its own getRoot gives the divider view.
     */
    @NonNull
    public final FramedRatingDividerBinding dividerBinding;
    /**
     * A nested binding for the header, built separately and passed in whole.
     */
    @NonNull
    public final FramedRatingHeaderBinding headerBinding;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View spacer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final View overlay;
    @NonNull
    public final BRatingSnippetItem ratingSnippet;
    @NonNull
    public final ZRoundedImageView ratingImage;
    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;

    /**
     * Three ZRoundedImageView arguments (imageView, backgroundImage, ratingImage) and three
     * ZTextView arguments are spread through this list. Swapping two of the same type still
     * compiles, so callers must follow this order exactly.
     */
    public FramedRatingBinding(@NonNull FrameLayout rootView, @NonNull ZRoundedImageView imageView, @NonNull FramedRatingHeaderBinding headerBinding, @NonNull FramedRatingDividerBinding dividerBinding, @NonNull View spacer, @NonNull ZRoundedImageView backgroundImage, @NonNull View overlay, @NonNull FrameLayout contentContainer, @NonNull ConstraintLayout contentLayout, @NonNull ZIconFontTextView iconText, @NonNull BRatingSnippetItem ratingSnippet, @NonNull ZRoundedImageView ratingImage, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull LinearLayout ratingContainer, @NonNull LinearLayout footerContainer, @NonNull ZTextView footerText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerBinding = headerBinding;
        this.dividerBinding = dividerBinding;
        this.spacer = spacer;
        this.backgroundImage = backgroundImage;
        this.overlay = overlay;
        this.contentContainer = contentContainer;
        this.contentLayout = contentLayout;
        this.iconText = iconText;
        this.ratingSnippet = ratingSnippet;
        this.ratingImage = ratingImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingContainer = ratingContainer;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the outer FrameLayout; contentContainer is a separate FrameLayout inside it.
        return this.rootView;
    }
}

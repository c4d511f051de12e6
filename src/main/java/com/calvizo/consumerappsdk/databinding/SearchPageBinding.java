package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds one reference per view in the search page layout, all fixed at construction; the root is a
 * ConstraintLayout and every field is non-null.
 */
public final class SearchPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    /**
     * Nested layouts are held as their own binding objects, so reach their views through this
     * field rather than through this class.
     */
    @NonNull
    public final LoaderCardBinding searchBarLayout;

    @NonNull
    public final ProductCardBinding cardLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final NitroOverlay nitroOverlay;

    @NonNull
    public final DualButtonBinding buttonsLayout;

    @NonNull
    public final ZRoundedImageView logoImage;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ContainerBinding emptyStateLayout;

    @NonNull
    public final QdSearchBar searchBar;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout actionsContainer;

    /**
     * Arguments are stored as given with no checks, so callers must pass views from one inflated
     * layout in this exact order; swapping two same-typed views (the four plain View dividers, or
     * the two ZTextViews) still compiles but binds the wrong view.
     */
    public SearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
            @NonNull LoaderCardBinding searchBarLayout, @NonNull ProductCardBinding cardLayout,
            @NonNull FrameLayout frameContainer, @NonNull NitroOverlay nitroOverlay,
            @NonNull DualButtonBinding buttonsLayout, @NonNull ZRoundedImageView logoImage,
            @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout progressContainer,
            @NonNull ZTextView titleText, @NonNull ZTextView subtitleText,
            @NonNull FrameLayout bottomFrame, @NonNull LinearLayout footerContainer,
            @NonNull View dividerView, @NonNull ContainerBinding emptyStateLayout,
            @NonNull QdSearchBar searchBar, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull LinearLayout actionsContainer) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.searchBarLayout = searchBarLayout;
        this.cardLayout = cardLayout;
        this.frameContainer = frameContainer;
        this.nitroOverlay = nitroOverlay;
        this.buttonsLayout = buttonsLayout;
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.progressContainer = progressContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomFrame = bottomFrame;
        this.footerContainer = footerContainer;
        this.dividerView = dividerView;
        this.emptyStateLayout = emptyStateLayout;
        this.searchBar = searchBar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionsContainer = actionsContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

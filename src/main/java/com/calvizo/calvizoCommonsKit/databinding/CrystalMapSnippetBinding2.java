/*
 * Holds typed references to a ConstraintLayout root and its app bar, collapsing toolbar,
 * coordinator, containers, error overlay, map view and icon, plus a nested BottomToolbarBinding.
 * No inflate or bind method exists here, so the constructor is the only way to fill the fields,
 * and the caller must supply every reference.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVH;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

import androidx.viewbinding.ViewBinding;

public final class CrystalMapSnippetBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BContainer contentContainer;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LoadingErrorOverlay errorOverlay;

    @NonNull
    public final FrameLayout frame;

    /**
     * contentContainer and bottomContainer share the BContainer type, so their order in the
     * constructor call must be kept.
     */
    @NonNull
    public final BContainer bottomContainer;

    /**
     * This field is another binding, not a View; the toolbar's views are reached through it.
     */
    @NonNull
    public final BottomToolbarBinding appBarLayout;

    @NonNull
    public final CrystalMapSnippetVH crystalMap;

    @NonNull
    public final ZIconFontTextView iconText;

    public CrystalMapSnippetBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull BContainer contentContainer, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator, @NonNull LoadingErrorOverlay errorOverlay, @NonNull FrameLayout frame, @NonNull BContainer bottomContainer, @NonNull BottomToolbarBinding appBarLayout, @NonNull CrystalMapSnippetVH crystalMap, @NonNull ZIconFontTextView iconText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.errorOverlay = errorOverlay;
        this.frame = frame;
        this.bottomContainer = bottomContainer;
        this.appBarLayout = appBarLayout;
        this.crystalMap = crystalMap;
        this.iconText = iconText;
    }

    /**
     * Returns the ConstraintLayout root as View, as ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

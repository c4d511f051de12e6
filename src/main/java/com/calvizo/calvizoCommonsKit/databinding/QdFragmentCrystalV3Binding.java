/*
 * Holds typed references to an already built view tree with a ConstraintLayout root. It has no
 * inflate or bind, so every reference comes through the public constructor and is stored
 * unchanged. The shimmer member is itself a binding rather than a view, and the root is a public
 * field as well as the value of getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVH;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Binding for the crystal (order tracking) page layout qd_fragment_crystal_v3, whose root is a
 * ConstraintLayout. The views are looked up by CrystalBindingInflater, which builds this binding.
 */
public final class QdFragmentCrystalV3Binding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so both give the same object; it is final, so a binding
   * never switches roots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BContainer appBarRv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final FrameLayout noCvvFlowContainer;

  @NonNull
  public final BContainer recyclerView;

  /** The shimmer shown while the page loads. */
  @NonNull
  public final DualLayoutBinding shimmerCrystalLayout;

  /**
   * Typed as CrystalMapSnippetVH, so whatever builds this binding must supply a view of that class
   * for the sticky header.
   */
  @NonNull
  public final CrystalMapSnippetVH stickyHeader;

  @NonNull
  public final ZIconFontTextView toolbarArrowBack;

  /**
   * Arguments follow the order in which CrystalBindingInflater looks the views up.
   */
  public QdFragmentCrystalV3Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BContainer appBarRv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingErrorOverlay loadingErrorOverlay,
      @NonNull FrameLayout noCvvFlowContainer, @NonNull BContainer recyclerView,
      @NonNull DualLayoutBinding shimmerCrystalLayout, @NonNull CrystalMapSnippetVH stickyHeader,
      @NonNull ZIconFontTextView toolbarArrowBack) {
    // No lookup or null check runs here; the @NonNull annotations are not enforced at runtime, so
    // the assignments store whatever is passed.
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarRv = appBarRv;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.noCvvFlowContainer = noCvvFlowContainer;
    this.recyclerView = recyclerView;
    this.shimmerCrystalLayout = shimmerCrystalLayout;
    this.stickyHeader = stickyHeader;
    this.toolbarArrowBack = toolbarArrowBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the public rootView field.
    return rootView;
  }
}

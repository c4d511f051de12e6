/*
 * References a list screen's views under a constraint root: a RecyclerView, a loading/error
 * overlay, a divider and an action button. The constructor stores views that were found elsewhere,
 * and getRoot returns the root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ZButtonWithLoader actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LoadingErrorOverlay overlay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Order is root, divider, overlay, recycler view, action button. divider is typed as plain View,
   * so any of the other views would also compile in that slot.
   */
  public LoadingListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LoadingErrorOverlay overlay, @NonNull RecyclerView recyclerView,
      @NonNull ZButtonWithLoader actionButton) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}

/*
 * Binds a ConstraintLayout screen holding a loading/error overlay, a RecyclerView, a divider and
 * two ZTextViews. The constructor only stores the references, and getRoot returns the root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LoadingRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * subtitleText comes before titleText and both are ZTextView. Swapping them still compiles but
   * binds each field to the other's view.
   */
  public LoadingRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonFrameBinding;

/**
 * View binding for a ConstraintLayout root holding a RecyclerView and an included close-button
 * frame. The include is exposed as its own binding, not as a raw view.
 */
public final class RecyclerWithIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CloseButtonFrameBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerWithIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseButtonFrameBinding includedLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZProgressBar;

/**
 * Minimal binding holding a progress bar and a divider under a ConstraintLayout root.
 */
public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ZProgressBar progressBar;

  public ProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZProgressBar progressBar, @NonNull View divider) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

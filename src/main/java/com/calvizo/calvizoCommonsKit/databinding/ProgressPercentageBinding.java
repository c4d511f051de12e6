package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageVH;
import com.zomato.ui.atomiclib.atom.ZProgressBar;

/**
 * Binds the progress percentage row: a progress bar, its percentage text and a label.
 */
public final class ProgressPercentageBinding implements ViewBinding {
  @NonNull
  public final ProgressPercentageVH rootView;

  @NonNull
  public final ZProgressBar progressBar;

  @NonNull
  public final CalvizoTextView percentageText;

  @NonNull
  public final CalvizoTextView label;

  /**
   * percentageText and label share a type, so swapping them at the call site compiles and shows
   * each text in the wrong place.
   */
  public ProgressPercentageBinding(@NonNull ProgressPercentageVH rootView,
      @NonNull ZProgressBar progressBar, @NonNull CalvizoTextView percentageText,
      @NonNull CalvizoTextView label) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.percentageText = percentageText;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

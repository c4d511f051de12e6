package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.ProgressInfo;
import com.zomato.ui.atomiclib.atom.ZProgressBar;

/**
 * The root has the custom ProgressInfo type, not a generic layout.
 */
public final class ProgressInfoBinding implements ViewBinding {
  @NonNull
  public final ZProgressBar progressBar;

  @NonNull
  public final ProgressInfo rootView;

  @NonNull
  public final CalvizoTextView textView;

  /**
   * rootView comes first here even though it is declared second.
   */
  public ProgressInfoBinding(@NonNull ProgressInfo rootView, @NonNull ZProgressBar progressBar,
      @NonNull CalvizoTextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

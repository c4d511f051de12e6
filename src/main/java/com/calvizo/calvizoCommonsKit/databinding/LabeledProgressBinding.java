package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressView;

/**
 * Binds a labeled progress view: a label and a container separated by top, middle and bottom
 * separator views.
 */
public final class LabeledProgressBinding implements ViewBinding {
  @NonNull
  public final LabeledProgressView rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CalvizoTextView labelTextview;

  @NonNull
  public final View middleSeparator;

  @NonNull
  public final View topSeparator;

  /**
   * The three separators are plain Views passed by position; a wrong order compiles but swaps
   * them.
   */
  public LabeledProgressBinding(@NonNull LabeledProgressView rootView,
      @NonNull FrameLayout container, @NonNull CalvizoTextView labelTextview,
      @NonNull View bottomSeparator, @NonNull View middleSeparator,
      @NonNull View topSeparator) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.container = container;
    this.labelTextview = labelTextview;
    this.middleSeparator = middleSeparator;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

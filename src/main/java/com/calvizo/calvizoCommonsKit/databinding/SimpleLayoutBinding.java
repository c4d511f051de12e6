/*
 * Wraps a ConstraintLayout as a ViewBinding; the constructor also takes four child views, but
 * getRoot is the only way this class exposes any view.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;

public final class SimpleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  // Only the root view is stored; the child views are not kept.
  public SimpleLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull BShapeableImageView image,
      @NonNull CalvizoTextView textView1, @NonNull CalvizoTextView textView) {
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the first constructor argument, nothing derived from the children.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

/*
 * Holds a ConstraintLayout root, a FrameLayout and a nested CloseButtonFrameBinding called footer,
 * each set once in the constructor and never reassigned. getRoot returns the ConstraintLayout, not
 * the frame or the footer.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonFrameBinding;

public final class QdFrameWithCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CloseButtonFrameBinding footer;

  /**
   * The footer binding is stored by reference.
   */
  public QdFrameWithCartBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull CloseButtonFrameBinding footer) {
    this.rootView = rootView;
    this.frame = frame;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Keeps references to a LinearLayout root, a body LinearLayout, an inner ConstraintLayout with a
 * text view, and a nested CloseButtonFrameBinding footer. It shares the footer, container and
 * textView field types with QdBottomSheetBinding, so both expose the footer the same way.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonFrameBinding;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class QdFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CloseButtonFrameBinding footer;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZTextView textView;

  /**
   * Only assigns the five references. The footer binding is kept by reference, not copied.
   */
  public QdFooterBinding(@NonNull LinearLayout rootView, @NonNull CloseButtonFrameBinding footer,
      @NonNull LinearLayout bodyLayout, @NonNull ConstraintLayout container,
      @NonNull ZTextView textView) {
    this.rootView = rootView;
    this.footer = footer;
    this.bodyLayout = bodyLayout;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

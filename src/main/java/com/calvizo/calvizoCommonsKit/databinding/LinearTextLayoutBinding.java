package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a ConstraintLayout that holds a LinearLayout container and three text views. The
 * views are only stored here and never looked up.
 */
public final class LinearTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView value;

  /**
   * value comes second, before container, though it is declared last. The three ZTextView slots
   * (value, subtitle, title) can be swapped without a compile error.
   */
  public LinearTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView value,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull ZTextView subtitle,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

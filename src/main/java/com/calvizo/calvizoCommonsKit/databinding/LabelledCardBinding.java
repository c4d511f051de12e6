package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Card binding with a title, two dividers and five ordinal text views.
 */
public final class LabelledCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView primaryText;

  @NonNull
  public final ZTextView tertiaryText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ZTextView quinaryText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView quaternaryText;

  @NonNull
  public final ZTextView secondaryText;

  /**
   * Eight ZTextView-like and View arguments share types; primary through quinary must be passed in
   * that order, and topDivider before bottomDivider, or views are silently swapped.
   */
  public LabelledCardBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull ZTextView titleText, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout rowLayout, @NonNull View bottomDivider, @NonNull ZTextView primaryText,
      @NonNull ZTextView secondaryText, @NonNull ZTextView tertiaryText,
      @NonNull ZTextView quaternaryText, @NonNull ZTextView quinaryText) {
    // Assignment order follows the parameter list, which is the order callers must use.
    this.rootLayout = rootView;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.rowLayout = rowLayout;
    this.bottomDivider = bottomDivider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.quinaryText = quinaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

/*
 * Holds public, fixed references to one section's views under a ConstraintLayout root: a title,
 * two buttons and four more text views. Callers set content and listeners through these fields,
 * and use getRoot to place the whole section in a parent.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class QdActionButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZButton primaryButton;

  @NonNull
  public final ZButton secondaryButton;

  @NonNull
  public final ZTextView textOne;

  @NonNull
  public final ZTextView textTwo;

  @NonNull
  public final ZTextView textThree;

  @NonNull
  public final ZTextView textFour;

  public QdActionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView titleText,
      @NonNull ZButton primaryButton, @NonNull ZButton secondaryButton, @NonNull ZTextView textOne,
      @NonNull ZTextView textTwo, @NonNull ZTextView textThree, @NonNull ZTextView textFour) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

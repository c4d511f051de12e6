package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds three text views; the parameter order is first, third, second, which differs from their
 * names.
 */
public final class TextTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView firstText;

  @NonNull
  public final ZTextView thirdText;

  @NonNull
  public final ZTextView secondText;

  /**
   * All three texts share one type, so calling with first, second, third order compiles but swaps
   * secondText and thirdText.
   */
  public TextTripleBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView firstText,
      @NonNull ZTextView thirdText, @NonNull ZTextView secondText) {
    this.rootLayout = rootView;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

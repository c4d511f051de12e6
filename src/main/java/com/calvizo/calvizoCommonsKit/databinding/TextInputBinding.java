package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Binds a text input field with an inner layout, a bottom divider and bottom text.
 */
public final class TextInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZTextView bottomText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ZTextInputField textInputField;

  /**
   * The parameter order differs from the field order; assignments are by name.
   */
  public TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ZTextInputField textInputField, @NonNull ZTextView bottomText,
      @NonNull ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomText = bottomText;
    this.innerLayout = innerLayout;
    this.textInputField = textInputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

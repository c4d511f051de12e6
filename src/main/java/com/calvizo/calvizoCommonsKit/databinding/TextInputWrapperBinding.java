package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.molecules.ZTextInputField;

/**
 * Binds a text input field under a header that is itself a nested TogglePairBinding.
 */
public final class TextInputWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final TogglePairBinding headerLayout;

  @NonNull
  public final ZTextInputField textInputField;

  public TextInputWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TogglePairBinding headerLayout, @NonNull ZTextInputField textInputField) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.textInputField = textInputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

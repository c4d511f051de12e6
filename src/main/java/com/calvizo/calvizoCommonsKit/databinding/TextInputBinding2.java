/*
 * Holds a ZTextInputField and a CalvizoTextView under a ConstraintLayout root. It has no inflate
 * or bind, so callers must find the views and pass them to the constructor themselves.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public final class TextInputBinding2 implements ViewBinding {
  @NonNull
  public final ZTextInputField field;

  @NonNull
  public final CalvizoTextView helpText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores its arguments unchecked.
   */
  public TextInputBinding2(@NonNull ConstraintLayout rootView, @NonNull ZTextInputField field,
      @NonNull CalvizoTextView helpText) {
    this.rootView = rootView;
    this.field = field;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

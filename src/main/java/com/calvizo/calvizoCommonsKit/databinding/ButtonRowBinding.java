package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a row holding a button in its own container plus title, icon and left and right
 * texts.
 */
public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZTextView leftText;

  @NonNull
  public final ZTextView rightText;

  /**
   * titleText, leftText and rightText are all ZTextView; their relative order in the call decides
   * which view each field gets.
   */
  public ButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull ZTextView titleText,
      @NonNull ZButton button, @NonNull ZIconFontTextView iconText, @NonNull ZTextView leftText,
      @NonNull ZTextView rightText) {
    this.rootLayout = rootView;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.button = button;
    this.iconText = iconText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

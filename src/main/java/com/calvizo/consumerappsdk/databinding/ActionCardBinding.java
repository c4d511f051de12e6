package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds an action card's views under a ConstraintLayout root. The two dividers are plain Views.
 */
public final class ActionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final ZTextView title;

  /**
   * The parameter order puts bottomDivider first and divider last. Both are View, so swapping them
   * compiles and swaps the fields.
   */
  public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ZButton button, @NonNull ZTextView title, @NonNull ZIconFontTextView leftIcon,
      @NonNull ZIconFontTextView rightIcon, @NonNull View divider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.button = button;
    this.title = title;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a row with left and right icons, a title and a close icon, each nested in its own
 * container.
 */
public final class IconListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final ZIconFontTextView closeIcon;

  /**
   * Four LinearLayout and three ZIconFontTextView parameters sit side by side, so argument order
   * must match the field order exactly; swapping two still compiles.
   */
  public IconListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout optionsContainer, @NonNull ZIconFontTextView leftIcon,
      @NonNull FrameLayout iconContainer, @NonNull LinearLayout titleContainer,
      @NonNull ZTextView titleText, @NonNull ZIconFontTextView rightIcon,
      @NonNull ZIconFontTextView closeIcon) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.optionsContainer = optionsContainer;
    this.leftIcon = leftIcon;
    this.iconContainer = iconContainer;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

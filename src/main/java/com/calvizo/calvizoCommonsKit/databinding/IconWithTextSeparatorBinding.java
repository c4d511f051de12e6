package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZIconWithTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

/**
 * Binding for a ConstraintLayout holding an icon, a separator and a text view. No lookup is done
 * here.
 */
public final class IconWithTextSeparatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconWithTextView icon;

  @NonNull
  public final NitroZSeparator separator;

  @NonNull
  public final ZTextView text;

  /**
   * Arguments follow field order: icon, separator, text. Each has a distinct type, so a wrong
   * order fails to compile.
   */
  public IconWithTextSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconWithTextView icon, @NonNull NitroZSeparator separator,
      @NonNull ZTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Three text views under one ConstraintLayout root.
 */
public final class ThreeTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Footer, subtitle, title order; all three are ZTextView, so a swap here compiles and shows text
   * in the wrong place.
   */
  public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView footerText,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

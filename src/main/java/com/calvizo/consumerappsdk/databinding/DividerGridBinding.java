/*
 * Keeps references to a relative-layout grid made of a title, a subtitle and a caption, left and
 * right containers, and four divider views. The views are supplied ready-made to the constructor,
 * which stores each in the field of the same name.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class DividerGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ZTextView captionText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ZTextView titleText;

  /**
   * Constructor order is caption, subtitle, first to fourth divider, left container, right
   * container, title. The dividers are typed as plain View, so any view also compiles in their
   * slots, and the three ZTextView parameters can be swapped unnoticed.
   */
  public DividerGridBinding(@NonNull RelativeLayout rootView, @NonNull ZTextView captionText,
      @NonNull ZTextView subtitleText, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull View thirdDivider, @NonNull View fourthDivider,
      @NonNull RelativeLayout leftContainer, @NonNull RelativeLayout rightContainer,
      @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.firstDivider = firstDivider;
    this.fourthDivider = fourthDivider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.secondDivider = secondDivider;
    this.subtitleText = subtitleText;
    this.thirdDivider = thirdDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

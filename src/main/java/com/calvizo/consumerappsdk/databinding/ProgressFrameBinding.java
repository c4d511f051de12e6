/*
 * Binds a layout with a FrameLayout root and nine child views: two ConstraintLayouts, an image, a
 * progress bar, a LinearLayout for buttons and four ZTextViews. The class only stores the
 * references it is given, and getRoot returns the outer frame.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProgressFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZTextView primaryText;

  @NonNull
  public final ZTextView secondaryText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Four parameters are ZTextView and two are ConstraintLayout, so only position keeps them apart.
   * After the root, the order is content layout, image, title, progress bar, subtitle, button
   * container, primary, secondary, footer.
   */
  public ProgressFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull ZTextView titleText, @NonNull ProgressBar progressBar,
      @NonNull ZTextView subtitleText, @NonNull LinearLayout buttonContainer,
      @NonNull ZTextView primaryText, @NonNull ZTextView secondaryText,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

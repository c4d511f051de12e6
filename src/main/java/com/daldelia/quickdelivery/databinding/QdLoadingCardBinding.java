/*
 * Gives direct access to a card's views under a ConstraintLayout root: an action button, a
 * ProgressBar, title and subtitle texts and a rounded image. Nothing here tracks state; callers
 * show or hide progressBar or the button on the views directly.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class QdLoadingCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZRoundedImageView image;

  /**
   * Assigns the six references as given; no view is created or looked up here.
   */
  public QdLoadingCardBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton actionButton,
      @NonNull ProgressBar progressBar, @NonNull ZTextView titleText,
      @NonNull ZTextView subtitleText, @NonNull ZRoundedImageView image) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

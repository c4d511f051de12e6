package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction.ImageTextSnippeTransactionView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Root is the transaction snippet view; the icon sits inside its own FrameLayout container.
 */
public final class WalletTransactionBinding implements ViewBinding {
  @NonNull
  public final ImageTextSnippeTransactionView rootView;

  @NonNull
  public final ZTextView amountText;

  @NonNull
  public final ZRoundedImageView iconImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Subtitle and title are both ZTextView and passed in that order; swapping them still compiles.
   */
  public WalletTransactionBinding(@NonNull ImageTextSnippeTransactionView rootView,
      @NonNull FrameLayout imageContainer, @NonNull ZRoundedImageView iconImage,
      @NonNull ZTextView amountText, @NonNull ZTextView subtitleText,
      @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.imageContainer = imageContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

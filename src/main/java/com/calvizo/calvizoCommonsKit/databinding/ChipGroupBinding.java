package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a chip group row; badgeContainer is a nested binding rather than a view, so its own
 * getRoot gives the included layout.
 */
public final class ChipGroupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionRowBinding badgeContainer;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final OverlayBadgeView overlayBadge;

  @NonNull
  public final BShapeableImageView shapeableImage;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * The parameter order differs from the field order, so positional calls must follow this
   * signature, not the field list.
   */
  public ChipGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull BShapeableImageView shapeableImage,
      @NonNull OverlayBadgeView overlayBadge, @NonNull ActionRowBinding badgeContainer,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.chipGroup = chipGroup;
    this.overlayBadge = overlayBadge;
    this.shapeableImage = shapeableImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Only rootView is returned; the nested badgeContainer root sits somewhere inside it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

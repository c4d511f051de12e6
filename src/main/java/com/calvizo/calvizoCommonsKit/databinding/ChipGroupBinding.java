/*
 * Binds the chip_group layout: a ConstraintLayout root holding a chip group, an image, an overlay
 * badge, two texts and a nested layout whose views are wrapped in an ActionRowBinding. Inflation
 * always inflates detached, attaches the root only on request, and hands it to bind. bind looks up
 * the six ids in a fixed order and builds the binding only when every one is present.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ChipGroupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind finds the view with the badge_container id and passes it to
   * ActionRowBinding.bind.
   */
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
   * Parameters follow the order in which bind finds the views, not the order of the field
   * declarations; badgeContainer is fifth here, though it is declared first among the children.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_group, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ChipGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked order: if both overlay_badge and title_text are absent, the exception names
      // overlay_badge, the earlier of the two in this sequence.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.shapeable_image;
      BShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.overlay_badge;
      OverlayBadgeView overlayBadge = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadge == null) {
        break missingId;
      }

      id = R.id.badge_container;
      // Only the presence of this view is checked here; the nested ActionRowBinding.bind call runs
      // before the two text lookups, so anything it throws surfaces ahead of a missing
      // subtitle_text or title_text.
      View badgeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerView == null) {
        break missingId;
      }
      ActionRowBinding badgeContainer = ActionRowBinding.bind(badgeContainerView);

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new ChipGroupBinding((ConstraintLayout) rootView, chipGroup, shapeableImage, overlayBadge, badgeContainer, subtitleText, titleText);
    }
    // Reached only by a break; id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

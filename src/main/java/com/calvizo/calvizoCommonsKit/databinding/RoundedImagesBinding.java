/*
 * Gives typed access to the rounded_images layout, a ConstraintLayout holding an overlay, an
 * action icon and text, a frame and three rounded images, a Group, an icon text and a title. Each
 * inflate overload ends in bind, which looks up the ten children in a fixed order and throws,
 * naming the first missing id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RoundedImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * actionIcon and iconText are both ZIconFontTextView, told apart only by their ids action_icon
   * and icon_text.
   */
  @NonNull
  public final ZIconFontTextView actionIcon;

  @NonNull
  public final ZTextView actionText;

  /**
   * imageContainer is a FrameLayout found by its own id; the three image fields are looked up from
   * the root independently, not from inside this container.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZRoundedImageView imageOne;

  @NonNull
  public final ZRoundedImageView imageThree;

  @NonNull
  public final ZRoundedImageView imageTwo;

  /**
   * group is a ConstraintLayout Group, a helper that draws nothing itself, yet it is still looked
   * up and required like any other view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ZTextView titleText;

  /**
   * The constructor parameters start with overlayView, following bind's lookup order rather than
   * the field order.
   */
  public RoundedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull ZIconFontTextView actionIcon,
      @NonNull ZTextView actionText, @NonNull FrameLayout imageContainer,
      @NonNull ZRoundedImageView imageOne, @NonNull ZRoundedImageView imageThree,
      @NonNull ZRoundedImageView imageTwo, @NonNull Group group,
      @NonNull ZIconFontTextView iconText, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.imageContainer = imageContainer;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.group = group;
    this.iconText = iconText;
    this.overlayView = overlayView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes null and false, so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static RoundedImagesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static RoundedImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rounded_images, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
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
  public static RoundedImagesBinding bind(@NonNull View rootView) {
    // Ten lookups run, overlay_view first and title_text last, and whichever returns null first is
    // the one reported.
    int id;
    missingId: {
      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ZIconFontTextView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      ZTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_one;
      ZRoundedImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      ZRoundedImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ZRoundedImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // A missing group id fails binding just as a missing visible view would.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast needs the root to be a ConstraintLayout; any other root type fails here after
      // every lookup has succeeded.
      return new RoundedImagesBinding((ConstraintLayout) rootView, overlayView, actionIcon, actionText, imageContainer, imageOne, imageThree, imageTwo, group, iconText, titleText);
    }
    // Example: if image_two is absent, the lookups from overlay_view through image_three succeed,
    // the break leaves id as image_two, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

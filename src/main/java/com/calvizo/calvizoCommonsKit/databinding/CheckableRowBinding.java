/*
 * Wraps the checkable_row layout in final, typed view references so callers reach each child
 * without their own id lookups. The inflate overloads build the tree, optionally add its root to a
 * parent, and hand it to bind. bind finds every required child in a fixed order and either returns
 * a filled binding or throws, naming the first child it could not find. References are set once,
 * so a binding describes the tree as it was when bind ran. The root must be a ConstraintLayout for
 * the cast in bind to succeed.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CheckableRowBinding implements ViewBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Set from the same checkbox argument as the checkbox field, so both fields point at one
   * CheckBox, and bind makes no separate lookup for it.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final OverlayBadgeView imageOverlay;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final CalvizoTextView suffixTv;

  @NonNull
  public final CalvizoTextView titleTv;

  /**
   * Stores the views without checking them. The two ZTextView parameters sit side by side, so
   * swapping subtitleText and titleText at a call site would still compile; bind passes them in
   * the declared order.
   */
  public CheckableRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divider, @NonNull ZRoundedImageView image, @NonNull RadioButton radioButton,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText,
      @NonNull OverlayBadgeView imageOverlay,
      @NonNull ZRoundedImageView imageView,
      @NonNull CalvizoTextView suffixTv,
      @NonNull CalvizoTextView titleTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.image = image;
    this.radioButton = radioButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.checkBox = checkbox;
    this.imageOverlay = imageOverlay;
    this.imageView = imageView;
    this.suffixTv = suffixTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor, which is the view callers add to a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // carries none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkable_row, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent combined with true ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the add, so when a child is missing the root is already in the parent at the
    // moment bind throws.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static CheckableRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block used as an early exit: every break skips the return below and falls through to
    // the error path. Because lookups follow this order, a layout missing both divider and image
    // reports only divider.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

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

      id = R.id.image_overlay;
      OverlayBadgeView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.suffix_tv;
      CalvizoTextView suffixTv = ViewBindings.findChildViewById(rootView, id);
      if (suffixTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      CalvizoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      // Reached only after all ten lookups found a view. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new CheckableRowBinding((ConstraintLayout) rootView, checkbox, divider, image, radioButton, subtitleText, titleText, imageOverlay, imageView, suffixTv, titleTv);
    }
    // getResourceName yields the package-qualified form package:id/name, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

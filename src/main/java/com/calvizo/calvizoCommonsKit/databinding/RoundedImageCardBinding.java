/*
 * Binds the rounded_image_card layout: a ConstraintLayout root with a container, two
 * ZRoundedImageView images, title, subtitle and price texts, a divider and an overlay ViewStub.
 * The inflate overloads end in the three-argument form, which inflates with the parent for layout
 * params only, attaches on request and calls bind. bind finds the eight children in order before
 * casting the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RoundedImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView leftImage;

  /**
   * Holds the ViewStub itself. After ViewStub.inflate(), the stub leaves the hierarchy and the
   * inflated view takes its place, so the overlay must be reached through the view that inflate
   * returns, not through this field.
   */
  @NonNull
  public final ViewStub overlayStub;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZRoundedImageView rightImage;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * priceText comes first after the root, following bind's lookup order. leftImage and rightImage
   * share a type, as do the three ZTextView parameters, so a swap compiles and binds the wrong
   * view.
   */
  public RoundedImageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZTextView priceText, @NonNull ConstraintLayout container,
      @NonNull ZRoundedImageView leftImage, @NonNull View divider,
      @NonNull ZRoundedImageView rightImage, @NonNull ZTextView subtitleText,
      @NonNull ZTextView titleText, @NonNull ViewStub overlayStub) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.leftImage = leftImage;
    this.overlayStub = overlayStub;
    this.priceText = priceText;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The root is already in parent when bind checks the children, so a missing child throws after
    // attachment.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent combined with attachToParent true throws NullPointerException at addView. With
    // a non-null parent, the root gets params built for that parent.
    View root = inflater.inflate(R.layout.rounded_image_card, parent, false);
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
  public static RoundedImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.right_image;
      ZRoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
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

      // The stub is found by its id like the other children, so bind finds it only while it is
      // still in the hierarchy, before ViewStub.inflate() replaces it.
      id = R.id.overlay_stub;
      ViewStub overlayStub = ViewBindings.findChildViewById(rootView, id);
      if (overlayStub == null) {
        break missingId;
      }
      return new RoundedImageCardBinding((ConstraintLayout) rootView, priceText, container, leftImage, divider, rightImage, subtitleText, titleText, overlayStub);
    }
    // id holds the id of the lookup that failed. For example, it is left_image when price_text and
    // container were found but the left image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

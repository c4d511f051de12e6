/*
 * Binds a ConstraintLayout-rooted layout to eleven children: a ZButton, a ZRoundedImageView, three
 * ZTextView fields, two plain View dividers and four guidelines. inflate inflates against an
 * optional parent without attaching, adds the root when asked and passes it to bind. bind looks
 * each id up in a fixed order and either builds the binding or throws naming the first id it could
 * not find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * All eleven children are mandatory for bind, including the four guidelines that only position
 * other views.
 */
public final class ProductCardActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bottomDivider and dividerOne are plain View, so any widget class at their ids binds without a
   * cast failure.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZButton actionButton;

  /**
   * rightEnd, veryLeft, veryRight and verylef2 are guidelines at R.id.right_end, R.id.very_left,
   * R.id.very_right and R.id.verylef2; they share one type, so swapping their ids in the layout
   * binds but fills the wrong fields.
   */
  @NonNull
  public final Guideline rightEnd;

  @NonNull
  public final Guideline veryLeft;

  @NonNull
  public final Guideline veryRight;

  @NonNull
  public final Guideline verylef2;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final View dividerOne;

  /**
   * leftText, subText and rightText share the ZTextView type, at R.id.left_text, R.id.sub_text and
   * R.id.right_text.
   */
  @NonNull
  public final ZTextView leftText;

  @NonNull
  public final ZTextView subText;

  @NonNull
  public final ZTextView rightText;

  public ProductCardActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ZButton actionButton, @NonNull Guideline rightEnd,
      @NonNull Guideline veryLeft, @NonNull Guideline veryRight, @NonNull Guideline verylef2,
      @NonNull ZRoundedImageView leftImage, @NonNull View dividerOne,
      @NonNull ZTextView leftText, @NonNull ZTextView subText, @NonNull ZTextView rightText) {
    // bind fills these parameters by position, so a reordered parameter must be matched at the
    // same place in bind's final call.
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.actionButton = actionButton;
    this.rightEnd = rightEnd;
    this.veryLeft = veryLeft;
    this.veryRight = veryRight;
    this.verylef2 = verylef2;
    this.leftImage = leftImage;
    this.dividerOne = dividerOne;
    this.leftText = leftText;
    this.subText = subText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductCardActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProductCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_action, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after addView, so a missing-id exception leaves the root already attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ProductCardActionBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.action_button;
      // A view at R.id.action_button that is not a ZButton throws ClassCastException from the
      // generic lookup, not the missing-id error.
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.right_end;
      Guideline rightEnd = ViewBindings.findChildViewById(rootView, id);
      if (rightEnd == null) {
        break missingId;
      }

      id = R.id.very_left;
      Guideline veryLeft = ViewBindings.findChildViewById(rootView, id);
      if (veryLeft == null) {
        break missingId;
      }

      id = R.id.very_right;
      Guideline veryRight = ViewBindings.findChildViewById(rootView, id);
      if (veryRight == null) {
        break missingId;
      }

      id = R.id.verylef2;
      Guideline verylef2 = ViewBindings.findChildViewById(rootView, id);
      if (verylef2 == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.left_text;
      ZTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      ZTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.right_text;
      ZTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a ConstraintLayout and runs only after
      // all eleven lookups pass.
      return new ProductCardActionBinding((ConstraintLayout) rootView, bottomDivider, actionButton, rightEnd, veryLeft, veryRight, verylef2, leftImage, dividerOne, leftText, subText, rightText);
    }
    // Example: with very_right absent, bottom_divider, action_button, right_end and very_left pass
    // and the fifth lookup breaks out, so the message names very_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

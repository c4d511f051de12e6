/*
 * Holds one inflated multiple offer strip layout: its root and fourteen children. These include a
 * ViewPager2, two constraint containers, two indicator fields of class ThreeDotIndicatorViewStub,
 * two text views, a rounded image and six plain views. Every inflate overload ends in the
 * three-argument one, which inflates detached, optionally adds the root to the parent, and calls
 * bind. bind resolves the fourteen children in field order and constructs the binding only when
 * all are present, so a returned binding has no null field. The first absent id ends the search
 * and is named in a thrown NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ThreeDotIndicatorViewStub;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_multiple_offer_strip_layout layout, with the views that MultipleOfferStripSnippetVH reads.
 */
public final class QdMultipleOfferStripLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout stripAnimationContainer;

  @NonNull
  public final ZTextView dotsRightIndicatorText;

  /**
   * Same class as dotsBottomIndicator; the two are told apart only by their ids,
   * dots_right_indicator and dots_bottom_indicator.
   */
  @NonNull
  public final ThreeDotIndicatorViewStub dotsRightIndicator;

  /**
   * Declared as a plain View, like verticalSeparator, space1, bottomIndicatorLine, rightNudge and
   * shadow, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View rightSection;

  @NonNull
  public final ThreeDotIndicatorViewStub dotsBottomIndicator;

  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final View space1;

  @NonNull
  public final View bottomIndicatorLine;

  @NonNull
  public final View rightNudge;

  @NonNull
  public final ConstraintLayout stripContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final ZRoundedImageView animatedImage;

  @NonNull
  public final ZTextView nudgeText;

  /**
   * Stores the fourteen views without any check, in this parameter order; bind passes them in the
   * same order as its lookups.
   */
  public QdMultipleOfferStripLayoutBinding(@NonNull View rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout stripAnimationContainer,
      @NonNull ZTextView dotsRightIndicatorText,
      @NonNull ThreeDotIndicatorViewStub dotsRightIndicator,
      @NonNull View rightSection,
      @NonNull ThreeDotIndicatorViewStub dotsBottomIndicator,
      @NonNull View verticalSeparator,
      @NonNull View space1,
      @NonNull View bottomIndicatorLine,
      @NonNull View rightNudge,
      @NonNull ConstraintLayout stripContainer,
      @NonNull View shadow,
      @NonNull ZRoundedImageView animatedImage,
      @NonNull ZTextView nudgeText) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.stripAnimationContainer = stripAnimationContainer;
    this.dotsRightIndicatorText = dotsRightIndicatorText;
    this.dotsRightIndicator = dotsRightIndicator;
    this.rightSection = rightSection;
    this.dotsBottomIndicator = dotsBottomIndicator;
    this.verticalSeparator = verticalSeparator;
    this.space1 = space1;
    this.bottomIndicatorLine = bottomIndicatorLine;
    this.rightNudge = rightNudge;
    this.stripContainer = stripContainer;
    this.shadow = shadow;
    this.animatedImage = animatedImage;
    this.nudgeText = nudgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdMultipleOfferStripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdMultipleOfferStripLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdMultipleOfferStripLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_multiple_offer_strip_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent is dereferenced, so it must be non-null
      // then.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdMultipleOfferStripLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each of the fourteen lookups, so after a break it holds the id
      // that failed. Example: if every view up to shadow is found but animated_image is absent, id
      // stays R.id.animated_image, nudge_text is never searched, and the message names
      // animated_image.
      id = R.id.view_pager;
      // Typed lookup: if the view under view_pager is not a ViewPager2, the assignment throws a
      // ClassCastException instead of the missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.strip_animation_container;
      ConstraintLayout stripAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (stripAnimationContainer == null) {
        break missingId;
      }

      id = R.id.dots_right_indicator_text;
      ZTextView dotsRightIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (dotsRightIndicatorText == null) {
        break missingId;
      }

      id = R.id.dots_right_indicator;
      ThreeDotIndicatorViewStub dotsRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsRightIndicator == null) {
        break missingId;
      }

      id = R.id.right_section;
      View rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      id = R.id.dots_bottom_indicator;
      ThreeDotIndicatorViewStub dotsBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsBottomIndicator == null) {
        break missingId;
      }

      id = R.id.vertical_separator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // space1 is required like the rest, so its absence fails binding even though the field is
      // only a plain View.
      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.bottom_indicator_line;
      View bottomIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicatorLine == null) {
        break missingId;
      }

      id = R.id.right_nudge;
      View rightNudge = ViewBindings.findChildViewById(rootView, id);
      if (rightNudge == null) {
        break missingId;
      }

      id = R.id.strip_container;
      ConstraintLayout stripContainer = ViewBindings.findChildViewById(rootView, id);
      if (stripContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.animated_image;
      ZRoundedImageView animatedImage = ViewBindings.findChildViewById(rootView, id);
      if (animatedImage == null) {
        break missingId;
      }

      id = R.id.nudge_text;
      ZTextView nudgeText = ViewBindings.findChildViewById(rootView, id);
      if (nudgeText == null) {
        break missingId;
      }
      // Reached only after all fourteen lookups returned non-null views.
      return new QdMultipleOfferStripLayoutBinding(rootView, viewPager, stripAnimationContainer, dotsRightIndicatorText, dotsRightIndicator, rightSection, dotsBottomIndicator, verticalSeparator, space1, bottomIndicatorLine, rightNudge, stripContainer, shadow, animatedImage, nudgeText);
    }
    // Reached only through a break; getResourceName converts the failed id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

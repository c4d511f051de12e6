/*
 * Gives typed access to the nine required children of the rating_card layout under a
 * ConstraintLayout root. inflate creates the tree, may attach it to a parent and then calls bind.
 * bind looks the children up in a fixed order and either throws with the first missing one's
 * resource name or passes them all to the constructor. Fields are final and set once.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RatingCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first but passed third to the constructor; field order and parameter order differ
   * here.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ZLottieAnimationView iconAnimation;

  @NonNull
  public final BShapeableImageView iconImage;

  @NonNull
  public final BStarRatingBar starRating;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * animationView and iconAnimation are both ZLottieAnimationView, found under animation_view and
   * icon_animation.
   */
  @NonNull
  public final ZLottieAnimationView animationView;

  @NonNull
  public final ZRoundedImageView imageView;

  /**
   * ratingBar and starRating are both BStarRatingBar, found under rating_bar and star_rating.
   */
  @NonNull
  public final BStarRatingBar ratingBar;

  /**
   * Parameters follow lookup order, with containerLayout after iconImage. Pairs of parameters
   * share types, such as the two ZTextView and the two BStarRatingBar, so a swapped argument in
   * bind would compile and bind the wrong view.
   */
  public RatingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZLottieAnimationView iconAnimation, @NonNull BShapeableImageView iconImage,
      @NonNull FrameLayout containerLayout, @NonNull BStarRatingBar starRating,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText,
      @NonNull ZLottieAnimationView animationView,
      @NonNull ZRoundedImageView imageView,
      @NonNull BStarRatingBar ratingBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconAnimation = iconAnimation;
    this.iconImage = iconImage;
    this.starRating = starRating;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.animationView = animationView;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no generated layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_card, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the add, so a throw leaves the root attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static RatingCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return. icon_animation is checked first and rating_bar last, so
    // rating_bar is named only when the eight before it were all found.
    missingId: {
      id = R.id.icon_animation;
      ZLottieAnimationView iconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation == null) {
        break missingId;
      }

      id = R.id.icon_image;
      BShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.star_rating;
      BStarRatingBar starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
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

      id = R.id.animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BStarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      // Casting the root to ConstraintLayout is the last step that can fail, with
      // ClassCastException.
      return new RatingCardBinding((ConstraintLayout) rootView, iconAnimation, iconImage, containerLayout, starRating, subtitleText, titleText, animationView, imageView, ratingBar);
    }
    // Converts the id into package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

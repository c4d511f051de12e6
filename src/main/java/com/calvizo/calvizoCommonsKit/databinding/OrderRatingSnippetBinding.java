/*
 * Inflates or wraps the order_rating_snippet view tree and exposes twelve children as typed
 * fields: a rating bar, a content layout, two animation views, two images, two frame containers
 * and four text views. All the inflate overloads reach bind through the three-argument one. bind
 * checks the twelve ids in field order and throws on the first one absent, so a binding it returns
 * has no null field.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import android.widget.FrameLayout;
import com.zomato.ui.atomiclib.atom.ZTextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binding of the order_rating_snippet layout, with the views that OrderRatingSnippetView reads.
 */
public final class OrderRatingSnippetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BStarRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field has the same type as rightAnimationView, so only the id that bind looks up tells
   * the two apart.
   */
  @NonNull
  public final ZLottieAnimationView animationView;

  @NonNull
  public final BShapeableImageView ivImage;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ZLottieAnimationView rightAnimationView;

  @NonNull
  public final BShapeableImageView ivRightImage;

  @NonNull
  public final FrameLayout rightViewContainer;

  /**
   * The four text views share one type, as do the two images and the two frame containers, so the
   * lookup id is what ties each field to its view.
   */
  @NonNull
  public final ZTextView tvTitle;

  @NonNull
  public final ZTextView tvSubtitle1;

  @NonNull
  public final ZTextView tvSubtitle2;

  @NonNull
  public final ZTextView tvTitle2;

  /**
   * Several parameters share a type, so passing two ZTextViews or the two animation views in
   * swapped order still compiles and mismatches the fields; bind passes them in field order.
   */
  public OrderRatingSnippetBinding(@NonNull View rootView,
      @NonNull BStarRatingBar ratingBar,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ZLottieAnimationView animationView,
      @NonNull BShapeableImageView ivImage,
      @NonNull FrameLayout flContainer,
      @NonNull ZLottieAnimationView rightAnimationView,
      @NonNull BShapeableImageView ivRightImage,
      @NonNull FrameLayout rightViewContainer,
      @NonNull ZTextView tvTitle,
      @NonNull ZTextView tvSubtitle1,
      @NonNull ZTextView tvSubtitle2,
      @NonNull ZTextView tvTitle2) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.ivImage = ivImage;
    this.flContainer = flContainer;
    this.rightAnimationView = rightAnimationView;
    this.ivRightImage = ivRightImage;
    this.rightViewContainer = rightViewContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRatingSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static OrderRatingSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, because this path always calls addView on it.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static OrderRatingSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using false keeps the returned view as the layout root rather than the parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.order_rating_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static OrderRatingSnippetBinding bind(@NonNull View rootView) {
    // This is updated before each lookup so the code after the block can report the id that
    // failed.
    int id;
    // A break skips the return and falls to the throw after the block; passing all twelve checks
    // returns instead.
    missingId: {
      // The ids are checked in field order; if both iv_image and tv_title2 are absent, iv_image is
      // reported because its check comes first.
      id = R.id.rating_bar;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails here with ClassCastException, not with the missing-view error.
      BStarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      BShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.right_animation_view;
      ZLottieAnimationView rightAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rightAnimationView == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      BShapeableImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.right_view_container;
      FrameLayout rightViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle1;
      ZTextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle2;
      ZTextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      ZTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }
      // This is reached only when all twelve lookups returned a view.
      return new OrderRatingSnippetBinding(rootView, ratingBar, contentLayout, animationView, ivImage, flContainer, rightAnimationView, ivRightImage, rightViewContainer, tvTitle, tvSubtitle1, tvSubtitle2, tvTitle2);
    }
    // This turns the failing id into its package:type/entry name, for example one ending in
    // id/tv_subtitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

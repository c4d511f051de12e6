/*
 * Binds shimmer_slide, a ConstraintLayout holding a shimmer layout, a slide layout, a content
 * layout, two rounded images and title and subtitle texts. Every inflate overload ends in the
 * three-argument one, which inflates the layout detached, attaches it to the parent on request and
 * then calls bind. bind looks up the seven ids in the order the constructor takes them and throws
 * naming the first one it cannot find.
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
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Fields are declared in a different order from the constructor parameters, so the parameter list,
 * not the field list, decides the order of the arguments.
 */
public final class ShimmerSlideBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final ZRoundedImageView thumbnailImage;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SlideLayout slideLayout;

  @NonNull
  public final ZTextView subtitleText;

  /**
   * Takes titleText, subtitleText, imageView, shimmerLayout, slideLayout, thumbnailImage and
   * contentLayout, in that order; imageView and thumbnailImage share a type, so swapping them
   * compiles but binds each field to the other view.
   */
  public ShimmerSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZTextView titleText, @NonNull ZTextView subtitleText,
      @NonNull ZRoundedImageView imageView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SlideLayout slideLayout, @NonNull ZRoundedImageView thumbnailImage,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.shimmerLayout = shimmerLayout;
    this.slideLayout = slideLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without layout params generated by a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ShimmerSlideBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ShimmerSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_slide, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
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
  public static ShimmerSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked order: if both image_view and content_layout are absent, the message names
      // image_view, the third lookup, and content_layout, the last, is never searched.
      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      SlideLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ZRoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a missing
      // child is reported first.
      return new ShimmerSlideBinding((ConstraintLayout) rootView, titleText, subtitleText, imageView, shimmerLayout, slideLayout, thumbnailImage, contentLayout);
    }
    // Reached only by a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

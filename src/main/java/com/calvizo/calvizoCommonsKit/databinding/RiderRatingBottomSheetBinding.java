/*
 * Gives typed access to the twelve child views of the rider_rating_bottom_sheet layout and to its
 * ConstraintLayout root. Both inflate overloads end in the three-argument one, which inflates the
 * layout, attaches it when asked and passes the root to bind. bind resolves each child in a fixed
 * order and throws on the first id it cannot find. Only after all twelve are found does it cast
 * the root and call the private constructor, so bind is the only way to get an instance and every
 * field it sets is non-null.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for the rider rating bottom sheet layout rider_rating_bottom_sheet: a close button, a
 * scrolling body with the rating header, star bar, animation, reason pills, a separator and the feedback field, the
 * thank-you texts and the submit button.
 */
public final class RiderRatingBottomSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root; getRoot returns this narrower type, so
   * callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout crossButtonContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ZTextView ratingHeader;

  @NonNull
  public final BStarRatingBar ratingBar;

  @NonNull
  public final ZLottieAnimationView lottieAnimation;

  @NonNull
  public final ZTextView pillContainerHeading;

  @NonNull
  public final FrameLayout pillContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Typed as a FrameLayout, so text-field methods are not available on this reference.
   */
  @NonNull
  public final FrameLayout etFeedback;

  @NonNull
  public final ZTextView thankYouHeader;

  @NonNull
  public final ZTextView thankYouSubHeader;

  @NonNull
  public final ZButtonWithLoader submitButton;

  private RiderRatingBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout crossButtonContainer, @NonNull NestedScrollView scrollView, @NonNull ZTextView ratingHeader, @NonNull BStarRatingBar ratingBar, @NonNull ZLottieAnimationView lottieAnimation, @NonNull ZTextView pillContainerHeading, @NonNull FrameLayout pillContainer, @NonNull View separator, @NonNull FrameLayout etFeedback, @NonNull ZTextView thankYouHeader, @NonNull ZTextView thankYouSubHeader, @NonNull ZButtonWithLoader submitButton) {
    this.rootView = rootView;
    this.crossButtonContainer = crossButtonContainer;
    this.scrollView = scrollView;
    this.ratingHeader = ratingHeader;
    this.ratingBar = ratingBar;
    this.lottieAnimation = lottieAnimation;
    this.pillContainerHeading = pillContainerHeading;
    this.pillContainer = pillContainer;
    this.separator = separator;
    this.etFeedback = etFeedback;
    this.thankYouHeader = thankYouHeader;
    this.thankYouSubHeader = thankYouSubHeader;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiderRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the layout's own
    // root size attributes are dropped; a later addView gives it the container's defaults.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static RiderRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rider_rating_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but this branch calls it, so attachToParent true needs a
      // non-null parent or the call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static RiderRatingBottomSheetBinding bind(@NonNull View rootView) {
    // Left outside the labelled block so a break keeps the failing id. For example, if
    // pill_container is absent, id stays R.id.pill_container, the five later lookups are skipped,
    // and that single name is reported even if other views are missing too.
    int id;
    missingId: {
      id = R.id.cross_button_container;
      FrameLayout crossButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (crossButtonContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rating_header;
      ZTextView ratingHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratingHeader == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BStarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      ZLottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.pill_container_heading;
      ZTextView pillContainerHeading = ViewBindings.findChildViewById(rootView, id);
      if (pillContainerHeading == null) {
        break missingId;
      }

      id = R.id.pill_container;
      FrameLayout pillContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      FrameLayout etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.thank_you_header;
      ZTextView thankYouHeader = ViewBindings.findChildViewById(rootView, id);
      if (thankYouHeader == null) {
        break missingId;
      }

      id = R.id.thank_you_sub_header;
      ZTextView thankYouSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (thankYouSubHeader == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ZButtonWithLoader submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a layout missing a child fails
      // with the NullPointerException below before a root of the wrong type could fail with
      // ClassCastException.
      return new RiderRatingBottomSheetBinding((ConstraintLayout) rootView, crossButtonContainer, scrollView, ratingHeader, ratingBar, lottieAnimation, pillContainerHeading, pillContainer, separator, etFeedback, thankYouHeader, thankYouSubHeader, submitButton);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in
    // :id/submit_button, which the message then carries.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}

/*
 * Gives typed access to the review_sheet layout: a ConstraintLayout root with thirteen children.
 * These are layouts for the content, header, rating and review sections, an animation view, a star
 * rating bar, a nested scroll view, a separator, a button with loader and four text views. inflate
 * builds the tree detached, attaches it to a parent if asked and calls bind; bind can also wrap a
 * root inflated elsewhere. bind searches the children in the constructor's parameter order and
 * throws at the first absent id, so every field of a returned binding is set.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ReviewSheetBinding implements ViewBinding {
    @NonNull
    public final ZLottieAnimationView animationView;
    /**
     * Bound like any other child. Views inside it are found from the root too, since lookups
     * search whole subtrees below the root's direct children.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZButtonWithLoader submitButton;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final BStarRatingBar starRatingBar;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final LinearLayout reviewContainer;
    /**
     * Public root field; getRoot returns this same object as a View.
     */
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ZTextView bottomText;
    /**
     * Fourteen parameters: the root first, then the children in lookup order. Assignment is by
     * name, so the field order above does not matter.
     */
    public ReviewSheetBinding(@NonNull final ConstraintLayout rootView_, @NonNull final ConstraintLayout contentLayout, @NonNull final RelativeLayout headerLayout, @NonNull final LinearLayout ratingContainer, @NonNull final ZLottieAnimationView animationView, @NonNull final LinearLayout reviewContainer, @NonNull final ZTextView titleText, @NonNull final BStarRatingBar starRatingBar, @NonNull final ZTextView subtitleText, @NonNull final NestedScrollView scrollView, @NonNull final ZSeparator separator, @NonNull final ZButtonWithLoader submitButton, @NonNull final ZTextView footerText, @NonNull final ZTextView bottomText) {
        this.rootView_ = rootView_;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.ratingContainer = ratingContainer;
        this.animationView = animationView;
        this.reviewContainer = reviewContainer;
        this.titleText = titleText;
        this.starRatingBar = starRatingBar;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.separator = separator;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.bottomText = bottomText;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static ReviewSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never used because attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ReviewSheetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ReviewSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView is called on it without a
      // check.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already
    // attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ReviewSheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was sought,
    // skipping the constructor.
    missingId: {
      // A root that is not a ViewGroup has no children to search, so this first lookup fails and
      // the message names content_layout.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.review_container;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.star_rating_bar;
      BStarRatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If two descendants share the separator id, the one under the earlier direct child of the
      // root is bound.
      id = R.id.separator;
      ZSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The assignment throws ClassCastException when the view under submit_button is not a
      // ZButtonWithLoader.
      id = R.id.submit_button;
      ZButtonWithLoader submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      ZTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      ZTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ReviewSheetBinding((ConstraintLayout) rootView, contentLayout, headerLayout, ratingContainer, animationView, reviewContainer, titleText, starRatingBar, subtitleText, scrollView, separator, submitButton, footerText, bottomText);
    }
    // For example, if everything through footer_text is found but bottom_text is not, id is the
    // bottom_text id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.ratingtype1.CalvizoRatingType1View;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

/**
 * Binding whose root is itself the snippet view holder, so getRoot hands back that holder rather
 * than a plain layout.
 */
public final class RatingBarsBinding implements ViewBinding {
  @NonNull
  public final RatingBarSnippetType1VH rootView;

  @NonNull
  public final CalvizoTextView captionText;

  @NonNull
  public final CalvizoRatingType1View ratingView1;

  @NonNull
  public final CalvizoRatingType1View ratingView2;

  @NonNull
  public final CalvizoRatingType1View ratingView3;

  @NonNull
  public final CalvizoRatingType1View ratingView4;

  @NonNull
  public final CalvizoRatingType1View ratingView5;

  /**
   * Parameter order differs from field order: the caption comes last here, so positional callers
   * must pass it after the five rating views.
   */
  public RatingBarsBinding(@NonNull RatingBarSnippetType1VH rootView,
      @NonNull CalvizoRatingType1View ratingView1,
      @NonNull CalvizoRatingType1View ratingView2, @NonNull CalvizoRatingType1View ratingView3,
      @NonNull CalvizoRatingType1View ratingView4, @NonNull CalvizoRatingType1View ratingView5,
      @NonNull CalvizoTextView captionText) {
    this.rootView = rootView;
    this.captionText = captionText;
    // The five rating views are kept as separate fields, not an array, so any loop over them must
    // list all five by name.
    this.ratingView1 = ratingView1;
    this.ratingView2 = ratingView2;
    this.ratingView3 = ratingView3;
    this.ratingView4 = ratingView4;
    this.ratingView5 = ratingView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

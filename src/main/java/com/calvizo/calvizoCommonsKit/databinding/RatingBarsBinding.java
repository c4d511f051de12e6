/*
 * Binds the rating_bars merge layout, whose five rating views, caption and five star views sit
 * directly inside a RatingBarSnippetType1VH that is the binding's root. The two-argument inflate
 * merges the views into the caller's parent and binds that parent. The three-argument inflate
 * builds a new RatingBarSnippetType1VH and binds that instead. bind resolves eleven children in a
 * fixed order and throws, naming the first id it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.ratingtype1.CalvizoRatingType1View;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

public final class RatingBarsBinding implements ViewBinding {
  @NonNull
  public final RatingBarSnippetType1VH rootView;

  @NonNull
  public final CalvizoTextView captionText;

  /**
   * ratingView1 to ratingView5 are separate CalvizoRatingType1View instances, each found under its
   * own id.
   */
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
   * The star fields are plain Views; the binding knows nothing of their concrete type beyond View.
   */
  @NonNull
  public final View starFive;

  @NonNull
  public final View starFour;

  @NonNull
  public final View starOne;

  @NonNull
  public final View starThree;

  @NonNull
  public final View starTwo;

  /**
   * The parameters put the five rating views first, then the caption, then the stars in the order
   * bind finds them: five, four, one, three, two.
   */
  public RatingBarsBinding(@NonNull RatingBarSnippetType1VH rootView,
      @NonNull CalvizoRatingType1View ratingView1,
      @NonNull CalvizoRatingType1View ratingView2, @NonNull CalvizoRatingType1View ratingView3,
      @NonNull CalvizoRatingType1View ratingView4, @NonNull CalvizoRatingType1View ratingView5,
      @NonNull CalvizoTextView captionText,
      @NonNull View starFive,
      @NonNull View starFour,
      @NonNull View starOne,
      @NonNull View starThree,
      @NonNull View starTwo) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.ratingView1 = ratingView1;
    this.ratingView2 = ratingView2;
    this.ratingView3 = ratingView3;
    this.ratingView4 = ratingView4;
    this.ratingView5 = ratingView5;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: a null parent and false lead to a new RatingBarSnippetType1VH that is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static RatingBarsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the RatingBarSnippetType1VH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.rating_bars, parent);
    // bind casts parent to RatingBarSnippetType1VH, so the parent passed in must be one; otherwise
    // the merge succeeds and the cast then throws ClassCastException.
    return bind(parent);
  }

  /**
   * Makes a new RatingBarSnippetType1VH, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static RatingBarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new RatingBarSnippetType1VH(inflater.getContext());
    // When attaching, parent must be non-null; with false it is never read, which is why the
    // one-argument form can pass null.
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
  public static RatingBarsBinding bind(@NonNull View rootView) {
    // Eleven lookups run in order: the rating views, then the caption, then the stars as five,
    // four, one, three, two, and the first null ends the search.
    int id;
    missingId: {
      id = R.id.rating_view1;
      CalvizoRatingType1View ratingView1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView1 == null) {
        break missingId;
      }

      id = R.id.rating_view2;
      CalvizoRatingType1View ratingView2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView2 == null) {
        break missingId;
      }

      id = R.id.rating_view3;
      CalvizoRatingType1View ratingView3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView3 == null) {
        break missingId;
      }

      id = R.id.rating_view4;
      CalvizoRatingType1View ratingView4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView4 == null) {
        break missingId;
      }

      id = R.id.rating_view5;
      CalvizoRatingType1View ratingView5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView5 == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CalvizoTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The star lookups are not in numeric order, so if star_one and star_four were both absent,
      // star_four would be reported.
      id = R.id.star_five;
      View starFive = ViewBindings.findChildViewById(rootView, id);
      if (starFive == null) {
        break missingId;
      }

      id = R.id.star_four;
      View starFour = ViewBindings.findChildViewById(rootView, id);
      if (starFour == null) {
        break missingId;
      }

      id = R.id.star_one;
      View starOne = ViewBindings.findChildViewById(rootView, id);
      if (starOne == null) {
        break missingId;
      }

      id = R.id.star_three;
      View starThree = ViewBindings.findChildViewById(rootView, id);
      if (starThree == null) {
        break missingId;
      }

      id = R.id.star_two;
      View starTwo = ViewBindings.findChildViewById(rootView, id);
      if (starTwo == null) {
        break missingId;
      }
      // The cast needs the root to be a RatingBarSnippetType1VH, and the three-argument inflate
      // always supplies one.
      return new RatingBarsBinding((RatingBarSnippetType1VH) rootView, ratingView1, ratingView2, ratingView3, ratingView4, ratingView5, captionText, starFive, starFour, starOne, starThree, starTwo);
    }
    // id still holds the failed lookup, so getResourceName names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

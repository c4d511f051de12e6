package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for an expanded snippet. Three of the constructor's views are not stored and cannot be
 * reached through this object.
 */
public final class ExpandedSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView textSix;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ZTextView textSeven;

  @NonNull
  public final ZTextView textOne;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ZTextView textFive;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final ZTextView textFour;

  @NonNull
  public final ZTextView textThree;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final ZTextView textTwo;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final RatingSnippetItemViewStub ratingStub;

  /**
   * Parameter order is long and mixes many ZTextView arguments; since extraText sits between
   * textFour and textFive, shifting any argument by one compiles but misassigns the text views.
   */
  @NonNull
  public final ZTextViewStub textStub;

  // extraStub, extraText and ratingsText are accepted but not stored.
  public ExpandedSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BMediaView mediaView, @NonNull ViewStub firstStub, @NonNull ZTextView titleText,
      @NonNull ZTextView subtitleText, @NonNull BShapeableImageView imageView,
      @NonNull ViewStub secondStub, @NonNull ViewStub extraStub,
      @NonNull LinearLayout ratingsLayout, @NonNull RatingSnippetItemViewStub ratingStub,
      @NonNull ZTextViewStub textStub, @NonNull Stepper stepper, @NonNull ViewStub thirdStub,
      @NonNull ZTextView textOne, @NonNull ZTextView textTwo, @NonNull ZTextView textThree,
      @NonNull ZTextView textFour, @NonNull ZTextView extraText, @NonNull ZTextView textFive,
      @NonNull ZTextView textSix, @NonNull ZTextView textSeven,
      @NonNull ZTextView ratingsText) {
    // Only the stored fields are assigned here, in an order unrelated to the parameter list; the
    // unstored views still have to be passed in position.
    this.rootLayout = rootView;
    this.textSix = textSix;
    this.imageView = imageView;
    this.firstStub = firstStub;
    this.subtitleText = subtitleText;
    this.secondStub = secondStub;
    this.textSeven = textSeven;
    this.textOne = textOne;
    this.titleText = titleText;
    this.thirdStub = thirdStub;
    this.textFive = textFive;
    this.ratingsLayout = ratingsLayout;
    this.textFour = textFour;
    this.textThree = textThree;
    this.mediaView = mediaView;
    this.textTwo = textTwo;
    this.stepper = stepper;
    this.ratingStub = ratingStub;
    this.textStub = textStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

/*
 * Holds a ConstraintLayout root and four child views, a rating item stub, a text stub and two
 * ZTextView fields, all found and handed to the constructor by the caller; getRoot returns the
 * root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RatingSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingSnippetItemViewStub ratingView;

  @NonNull
  public final ZTextViewStub textStub;

  @NonNull
  public final ZTextView leftPrimaryText;

  @NonNull
  public final ZTextView title;

  // Only some of the passed views are kept as fields.
  public RatingSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BShapeableImageView image, @NonNull ConstraintLayout content,
      @NonNull ViewStub iconStub, @NonNull RatingSnippetItemViewStub ratingView,
      @NonNull ZTextViewStub textStub, @NonNull Stepper stepper,
      @NonNull ZTextView leftPrimaryText, @NonNull ZTextView leftSecondaryText,
      @NonNull ZTextView leftSecondaryTextImageText, @NonNull ZTextView rightPrimaryText,
      @NonNull ZTextView rightSecondaryText, @NonNull ZTextView title,
      @NonNull ZTextView upperText, @NonNull ZTextView bottomSubtitle) {
    // Of the fifteen views passed in, the root, ratingView, textStub, leftPrimaryText and title
    // are assigned; the other ten are still declared @NonNull, so callers must supply them.
    this.rootView = rootView;
    this.ratingView = ratingView;
    this.textStub = textStub;
    this.leftPrimaryText = leftPrimaryText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root as a plain View, as ViewBinding declares.
    return rootView;
  }
}

/*
 * Groups a feedback layout's views under a ConstraintLayout root: title, subtitle and footer text,
 * an icon, a media view and a rating bar. Nothing is looked up here, so the caller must supply
 * every view to the constructor. The @NonNull marks are not checked at runtime, so a null passed
 * in stays in its field.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBar;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final FeedbackRatingBar ratingBar;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final ZTextView footer;

  /**
   * Title comes second although its field is declared last. Three parameters are ZTextView, so
   * their order has to be kept right by hand.
   */
  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView title,
      @NonNull ZIconFontTextView icon, @NonNull BMediaView mediaView,
      @NonNull FeedbackRatingBar ratingBar, @NonNull ZTextView subtitle, @NonNull ZTextView footer) {
    this.rootView = rootView;
    this.icon = icon;
    this.mediaView = mediaView;
    this.ratingBar = ratingBar;
    this.subtitle = subtitle;
    this.title = title;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.notchView.NotchView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.LabeledProgressViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet.BadgeRatingSnippet;

/**
 * Binds a badge rating snippet whose root is the custom snippet view; four guidelines frame the
 * content, and progress and rating-count parts are stubs.
 */
public final class BadgeRatingBinding implements ViewBinding {
  @NonNull
  public final BadgeRatingSnippet rootView;

  @NonNull
  public final LinearLayout averageRatingsLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final NotchView sepDmRg;

  @NonNull
  public final View sepDmRgBottom;

  @NonNull
  public final LabeledProgressViewStub snippetProgress;

  @NonNull
  public final ActionButtonBinding snippetSharedLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final RatingSnippetItemViewStub totalRatingCountSnippet;

  /**
   * The four Guideline parameters share one type, so passing them in the wrong order compiles but
   * swaps the edges; the same holds for the three plain View parameters.
   */
  public BadgeRatingBinding(@NonNull BadgeRatingSnippet rootView,
      @NonNull LinearLayout averageRatingsLayout, @NonNull View dividerView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull ActionButtonBinding snippetSharedLayout,
      @NonNull LabeledProgressViewStub snippetProgress, @NonNull NotchView sepDmRg,
      @NonNull RatingSnippetItemViewStub totalRatingCountSnippet, @NonNull View sepDmRgBottom) {
    this.rootView = rootView;
    this.averageRatingsLayout = averageRatingsLayout;
    this.dividerView = dividerView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.sepDmRg = sepDmRg;
    this.sepDmRgBottom = sepDmRgBottom;
    this.snippetProgress = snippetProgress;
    this.snippetSharedLayout = snippetSharedLayout;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.totalRatingCountSnippet = totalRatingCountSnippet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

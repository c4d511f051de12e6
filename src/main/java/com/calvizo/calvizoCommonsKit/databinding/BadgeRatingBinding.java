/*
 * Inflates or binds the badge rating snippet. inflate creates the view tree from the badge_rating
 * layout. bind looks up a fixed list of child ids under the root, nests a QdProductCardTagBinding
 * for the snippet_shared_layout child, and throws naming the first id it cannot find. The found
 * views end up in public final fields, and the root must be a BadgeRatingSnippet. The other
 * inflate overloads all funnel into the three-argument form, which always ends by calling bind.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.notchView.NotchView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.LabeledProgressViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet.BadgeRatingSnippet;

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

  /**
   * A nested binding over the view with id snippet_shared_layout, so its own fields reach into
   * that sub-layout; QdProductCardTagBinding.bind builds it during this bind.
   */
  @NonNull
  public final QdProductCardTagBinding snippetSharedLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final RatingSnippetItemViewStub totalRatingCountSnippet;

  @NonNull
  public final View gradientView;

  /**
   * Holds the same Guideline object as bottomGuideline. guidelineEnd, guidelineStart and
   * guidelineTop likewise mirror endGuideline, startGuideline and topGuideline, so each pair of
   * names refers to one view.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Typed as a plain View though found under notch_view, while the NotchView-typed field is
   * sepDmRg under sep_dm_rg; only View methods are available through this field without a cast.
   */
  @NonNull
  public final View notchView;

  @NonNull
  public final ProgressInfoViewStub progressStub;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final View ratingItemStub;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout sharedLayout;

  /**
   * Parameters follow bind's lookup order rather than field order. The four Guideline and six
   * plain View arguments share classes, so an argument in the wrong position compiles silently.
   */
  public BadgeRatingBinding(@NonNull BadgeRatingSnippet rootView,
      @NonNull LinearLayout averageRatingsLayout, @NonNull View dividerView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull QdProductCardTagBinding snippetSharedLayout,
      @NonNull LabeledProgressViewStub snippetProgress, @NonNull NotchView sepDmRg,
      @NonNull RatingSnippetItemViewStub totalRatingCountSnippet, @NonNull View sepDmRgBottom,
      @NonNull View gradientView,
      @NonNull View notchView,
      @NonNull ProgressInfoViewStub progressStub,
      @NonNull LinearLayout ratingContainer,
      @NonNull View ratingItemStub,
      @NonNull View separatorView,
      @NonNull ConstraintLayout sharedLayout) {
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
    this.gradientView = gradientView;
    // No separate lookup exists for these four; they reuse the arguments already stored in
    // bottomGuideline, endGuideline, startGuideline and topGuideline.
    this.guidelineBottom = bottomGuideline;
    this.guidelineEnd = endGuideline;
    this.guidelineStart = startGuideline;
    this.guidelineTop = topGuideline;
    this.notchView = notchView;
    this.progressStub = progressStub;
    this.ratingContainer = ratingContainer;
    this.ratingItemStub = ratingItemStub;
    this.separatorView = separatorView;
    this.sharedLayout = sharedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout_ attributes,
    // so the caller must supply params when adding the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BadgeRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static BadgeRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout_ attributes,
    // while false keeps it from adding the root yet; the add happens below only if requested.
    View root = inflater.inflate(R.layout.badge_rating, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so the root is already in the parent when child lookups
    // start, and a failed bind leaves it attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BadgeRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if it and any later id are both absent, average_ratings_layout is the
      // one named in the exception.
      id = R.id.average_ratings_layout;
      LinearLayout averageRatingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingsLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.snippet_shared_layout;
      // Fetched as a plain View because it becomes the root of a nested binding rather than being
      // stored directly.
      View snippetSharedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (snippetSharedLayoutView == null) {
        break missingId;
      }
      // The nested bind does its own checks and may throw for an id inside that sub-layout before
      // snippet_progress or any later id here is tried.
      QdProductCardTagBinding snippetSharedLayout = QdProductCardTagBinding.bind(snippetSharedLayoutView);

      id = R.id.snippet_progress;
      LabeledProgressViewStub snippetProgress = ViewBindings.findChildViewById(rootView, id);
      if (snippetProgress == null) {
        break missingId;
      }

      id = R.id.sep_dm_rg;
      NotchView sepDmRg = ViewBindings.findChildViewById(rootView, id);
      if (sepDmRg == null) {
        break missingId;
      }

      id = R.id.total_rating_count_snippet;
      RatingSnippetItemViewStub totalRatingCountSnippet = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingCountSnippet == null) {
        break missingId;
      }

      id = R.id.sep_dm_rg_bottom;
      View sepDmRgBottom = ViewBindings.findChildViewById(rootView, id);
      if (sepDmRgBottom == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.notch_view;
      View notchView = ViewBindings.findChildViewById(rootView, id);
      if (notchView == null) {
        break missingId;
      }

      id = R.id.progress_stub;
      ProgressInfoViewStub progressStub = ViewBindings.findChildViewById(rootView, id);
      if (progressStub == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_item_stub;
      View ratingItemStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingItemStub == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.shared_layout;
      ConstraintLayout sharedLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedLayout == null) {
        break missingId;
      }
      // rootView is cast only now, after all lookups; a root other than a BadgeRatingSnippet
      // throws ClassCastException here.
      return new BadgeRatingBinding((BadgeRatingSnippet) rootView, averageRatingsLayout, dividerView, bottomGuideline, endGuideline, startGuideline, topGuideline, snippetSharedLayout, snippetProgress, sepDmRg, totalRatingCountSnippet, sepDmRgBottom, gradientView, notchView, progressStub, ratingContainer, ratingItemStub, separatorView, sharedLayout);
    }
    // id still holds the failing lookup's value. getResourceName turns it into package:type/entry
    // text, for example ending in id/shared_layout if that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

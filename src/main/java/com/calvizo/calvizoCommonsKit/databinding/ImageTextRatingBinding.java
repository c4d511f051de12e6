/*
 * Looks up the children of image_text_rating, a <merge> layout whose views sit directly inside an
 * ImageTextRatingSnippetV2. The two-argument inflate merges the layout into a given parent and
 * binds that parent. The three-argument one creates a new ImageTextRatingSnippetV2 and binds it,
 * without inflating anything itself. On both paths bind finds nine children by id in a fixed order
 * and casts the root to ImageTextRatingSnippetV2.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBar;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetV2;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

public final class ImageTextRatingBinding implements ViewBinding {
    @NonNull
    public final ImageTextRatingSnippetV2 rootView;
    /**
     * addAnimationView and backgroundAnimationView are both ZLottieAnimationView, so a swap
     * between their arguments compiles as well.
     */
    @NonNull
    public final ZLottieAnimationView addAnimationView;
    @NonNull
    public final BMediaView bmvSecondary;
    @NonNull
    public final BMediaView bmvTertiary;
    @NonNull
    public final FeedbackRatingBar ratingBar;
    @NonNull
    public final ZLottieAnimationViewStub stubBadge;
    @NonNull
    public final CalvizoTextViewStub stubSubtitle;
    @NonNull
    public final CalvizoTextViewStub stubTitle;

  @NonNull
  public final BLottieAnimationViewStub animationStub;

  @NonNull
  public final ZLottieAnimationView backgroundAnimationView;

    /**
     * bmvSecondary and bmvTertiary are both BMediaView, and stubSubtitle and stubTitle are both
     * CalvizoTextViewStub. A swap in either pair compiles without error.
     */
    public ImageTextRatingBinding(
            @NonNull final ImageTextRatingSnippetV2 rootView,
            @NonNull final ZLottieAnimationView addAnimationView,
            @NonNull final BMediaView bmvSecondary,
            @NonNull final BMediaView bmvTertiary,
            @NonNull final FeedbackRatingBar ratingBar,
            @NonNull final ZLottieAnimationViewStub stubBadge,
            @NonNull final CalvizoTextViewStub stubSubtitle,
            @NonNull final CalvizoTextViewStub stubTitle,
      @NonNull BLottieAnimationViewStub animationStub,
      @NonNull ZLottieAnimationView backgroundAnimationView) {
        this.rootView = rootView;
        this.addAnimationView = addAnimationView;
        this.bmvSecondary = bmvSecondary;
        this.bmvTertiary = bmvTertiary;
        this.ratingBar = ratingBar;
        this.stubBadge = stubBadge;
        this.stubSubtitle = stubSubtitle;
        this.stubTitle = stubTitle;
    this.animationStub = animationStub;
    this.backgroundAnimationView = backgroundAnimationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ImageTextRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the three-argument form with no parent, so it returns a new, detached
    // ImageTextRatingSnippetV2 and uses the inflater only for its Context.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageTextRatingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ImageTextRatingSnippetV2 itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.image_text_rating, parent);
    // parent is declared as a plain ViewGroup, but bind casts it to ImageTextRatingSnippetV2, so
    // any other parent gets the views merged in and then throws ClassCastException.
    return bind(parent);
  }

  /**
   * Makes a new ImageTextRatingSnippetV2, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ImageTextRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the inflater's Context is used; R.layout.image_text_rating is not inflated in this
    // method.
    View root = new ImageTextRatingSnippetV2(inflater.getContext());
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ImageTextRatingBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the subtrees of rootView's children and never
    // matches rootView itself.
    missingId: {
      id = R.id.add_animation_view;
      ZLottieAnimationView addAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (addAnimationView == null) {
        break missingId;
      }

      id = R.id.bmv_secondary;
      BMediaView bmvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (bmvSecondary == null) {
        break missingId;
      }

      id = R.id.bmv_tertiary;
      BMediaView bmvTertiary = ViewBindings.findChildViewById(rootView, id);
      if (bmvTertiary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      FeedbackRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.stub_badge;
      ZLottieAnimationViewStub stubBadge = ViewBindings.findChildViewById(rootView, id);
      if (stubBadge == null) {
        break missingId;
      }

      id = R.id.stub_subtitle;
      CalvizoTextViewStub stubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stubSubtitle == null) {
        break missingId;
      }

      id = R.id.stub_title;
      CalvizoTextViewStub stubTitle = ViewBindings.findChildViewById(rootView, id);
      if (stubTitle == null) {
        break missingId;
      }

      // animation_stub and background_animation_view are looked up last, so a layout that lacks
      // them reaches the exception only after the seven earlier lookups pass.
      id = R.id.animation_stub;
      BLottieAnimationViewStub animationStub = ViewBindings.findChildViewById(rootView, id);
      if (animationStub == null) {
        break missingId;
      }

      id = R.id.background_animation_view;
      ZLottieAnimationView backgroundAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnimationView == null) {
        break missingId;
      }
      // The root must be an ImageTextRatingSnippetV2; any other root throws ClassCastException
      // here even with all nine children present.
      return new ImageTextRatingBinding((ImageTextRatingSnippetV2) rootView, addAnimationView, bmvSecondary, bmvTertiary, ratingBar, stubBadge, stubSubtitle, stubTitle, animationStub, backgroundAnimationView);
    }
    // For example, if stub_title is missing, the six lookups before it pass, id holds stub_title,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a multi-section card with twenty-two views: texts, stubs, a pager, chips, a stepper and
 * badges. The ViewStub fields refer to placeholders, and these are replaced in the hierarchy once
 * they are inflated.
 */
public final class MultiSectionBinding implements ViewBinding {
    @NonNull
    public final ZTextView badgeText;

    @NonNull
    public final ZTextView ctaText;

    @NonNull
    public final ViewPager2 carouselPager;

    @NonNull
    public final ZTextViewStub extraTextStub;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewStub bottomStub;

    @NonNull
    public final ZTextView discountText;

    @NonNull
    public final ViewStub lazyStub;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final ZTextView footnoteText;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final ViewStub topStub;

    @NonNull
    public final ZTextView priceText;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final RatingSnippetItemViewStub ratingStub;

    @NonNull
    public final ZTextViewStub textStub;

    @NonNull
    public final ThreeDotIndicator dotIndicator;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final OverlayBadgeView overlayBadge;

    /**
     * There are seven ZTextView arguments, three ViewStub arguments and two ZTextViewStub
     * arguments, all told apart only by position. The ZTextViews go title, subtitle, badge,
     * footnote, price, discount, then CTA. The first ViewStub is the lazy stub and the last two
     * are top and bottom. The first ZTextViewStub is the text stub and the second is the extra
     * text stub. Changing the order would compile without error but bind the wrong views.
     */
    public MultiSectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull ThreeDotIndicator threeDotIndicator, @NonNull FrameLayout frameLayout, @NonNull ZTextView zTextView3, @NonNull ViewStub viewStub, @NonNull OverlayBadgeView overlayBadgeView, @NonNull ZTextView zTextView4, @NonNull RatingSnippetItemViewStub ratingSnippetItemViewStub, @NonNull ZTextViewStub zTextViewStub, @NonNull Stepper stepper, @NonNull View view, @NonNull View view2, @NonNull ChipGroup chipGroup, @NonNull ZTextView zTextView5, @NonNull ZTextView zTextView6, @NonNull ZTextViewStub zTextViewStub2, @NonNull ZTextView zTextView7, @NonNull ViewPager2 viewPager2, @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3) {
        this.rootLayout = constraintLayout;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.dotIndicator = threeDotIndicator;
        this.mediaContainer = frameLayout;
        this.badgeText = zTextView3;
        this.lazyStub = viewStub;
        this.overlayBadge = overlayBadgeView;
        this.footnoteText = zTextView4;
        this.ratingStub = ratingSnippetItemViewStub;
        this.textStub = zTextViewStub;
        this.stepper = stepper;
        this.leftDivider = view;
        this.rightDivider = view2;
        this.chipGroup = chipGroup;
        this.priceText = zTextView5;
        this.discountText = zTextView6;
        this.extraTextStub = zTextViewStub2;
        this.ctaText = zTextView7;
        this.carouselPager = viewPager2;
        this.topStub = viewStub2;
        this.bottomStub = viewStub3;
    }

    /**
     * Returns the ConstraintLayout passed first, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static MultiSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MultiSectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static MultiSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_section, parent, false);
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
  public static MultiSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      ZTextView zTextView = ViewBindings.findChildViewById(rootView, id);
      if (zTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView zTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView2 == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      ThreeDotIndicator threeDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (threeDotIndicator == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.badge_text;
      ZTextView zTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView3 == null) {
        break missingId;
      }

      id = R.id.lazy_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.overlay_badge;
      OverlayBadgeView overlayBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadgeView == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      ZTextView zTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView4 == null) {
        break missingId;
      }

      id = R.id.rating_stub;
      RatingSnippetItemViewStub ratingSnippetItemViewStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingSnippetItemViewStub == null) {
        break missingId;
      }

      id = R.id.text_stub;
      ZTextViewStub zTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (zTextViewStub == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView zTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView5 == null) {
        break missingId;
      }

      id = R.id.discount_text;
      ZTextView zTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView6 == null) {
        break missingId;
      }

      id = R.id.extra_text_stub;
      ZTextViewStub zTextViewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (zTextViewStub2 == null) {
        break missingId;
      }

      id = R.id.cta_text;
      ZTextView zTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView7 == null) {
        break missingId;
      }

      id = R.id.carousel_pager;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.top_stub;
      ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub2 == null) {
        break missingId;
      }

      id = R.id.bottom_stub;
      ViewStub viewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub3 == null) {
        break missingId;
      }
      return new MultiSectionBinding((ConstraintLayout) rootView, zTextView, zTextView2, threeDotIndicator, frameLayout, zTextView3, viewStub, overlayBadgeView, zTextView4, ratingSnippetItemViewStub, zTextViewStub, stepper, view, view2, chipGroup, zTextView5, zTextView6, zTextViewStub2, zTextView7, viewPager2, viewStub2, viewStub3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

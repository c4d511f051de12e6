/*
 * Binds the multi_section layout, a ConstraintLayout root with twenty-one required children. They
 * span text views, a pager, a chip group, a stepper, dividers and several stubs. An inflate
 * overload builds the tree and passes its root to bind, which resolves the children one id at a
 * time in constructor order. bind either returns the binding or throws NullPointerException for
 * the first id it cannot find. Every field is final and set once, so the binding reflects the tree
 * at bind time, including the three ViewStub objects, which leave the tree once inflated.
 */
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

    /**
     * Same rule as lazyStub: after inflation this references a stub that is no longer in the tree.
     */
    @NonNull
    public final ViewStub bottomStub;

    @NonNull
    public final ZTextView discountText;

    /**
     * A ViewStub replaces itself in its parent when inflated, so afterwards this field still
     * points at the detached stub, not at the view it produced. Keep the View that the stub's
     * inflate returns instead.
     */
    @NonNull
    public final ViewStub lazyStub;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final ZTextView footnoteText;

    @NonNull
    public final Stepper stepper;

    /**
     * Like the other ViewStub fields, this stays on the stub after it is inflated.
     */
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
     * Twenty-two positional arguments with heavy type overlap: seven ZTextViews, three ViewStubs,
     * two ZTextViewStubs and two plain Views. Only position keeps, say, priceText and discountText
     * apart, so any change here must be mirrored in bind's call.
     */
    public MultiSectionBinding(@NonNull ConstraintLayout rootLayout, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ThreeDotIndicator dotIndicator, @NonNull FrameLayout mediaContainer, @NonNull ZTextView badgeText, @NonNull ViewStub lazyStub, @NonNull OverlayBadgeView overlayBadge, @NonNull ZTextView footnoteText, @NonNull RatingSnippetItemViewStub ratingStub, @NonNull ZTextViewStub textStub, @NonNull Stepper stepper, @NonNull View leftDivider, @NonNull View rightDivider, @NonNull ChipGroup chipGroup, @NonNull ZTextView priceText, @NonNull ZTextView discountText, @NonNull ZTextViewStub extraTextStub, @NonNull ZTextView ctaText, @NonNull ViewPager2 carouselPager, @NonNull ViewStub topStub, @NonNull ViewStub bottomStub) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dotIndicator = dotIndicator;
        this.mediaContainer = mediaContainer;
        this.badgeText = badgeText;
        this.lazyStub = lazyStub;
        this.overlayBadge = overlayBadge;
        this.footnoteText = footnoteText;
        this.ratingStub = ratingStub;
        this.textStub = textStub;
        this.stepper = stepper;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.chipGroup = chipGroup;
        this.priceText = priceText;
        this.discountText = discountText;
        this.extraTextStub = extraTextStub;
        this.ctaText = ctaText;
        this.carouselPager = carouselPager;
        this.topStub = topStub;
        this.bottomStub = bottomStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed as rootView to bind.
        return this.rootLayout;
    }

  @NonNull
  public static MultiSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tree detached; its root gets no layout params from a parent.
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
      // attachToParent true with a null parent throws NullPointerException at this call.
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
    // id is assigned before each search, so a break leaves it on the failing id for the code after
    // the block.
    int id;
    missingId: {
      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      ThreeDotIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.badge_text;
      ZTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Binding the same root again after lazy_stub has been inflated can fail at this lookup,
      // since the stub is then gone from the tree.
      id = R.id.lazy_stub;
      ViewStub lazyStub = ViewBindings.findChildViewById(rootView, id);
      if (lazyStub == null) {
        break missingId;
      }

      id = R.id.overlay_badge;
      OverlayBadgeView overlayBadge = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadge == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      ZTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.rating_stub;
      RatingSnippetItemViewStub ratingStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingStub == null) {
        break missingId;
      }

      id = R.id.text_stub;
      ZTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
        break missingId;
      }

      // Each lookup is required: a tree lacking the stepper stops the whole bind even though the
      // ten views before it were found.
      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      ZTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.extra_text_stub;
      ZTextViewStub extraTextStub = ViewBindings.findChildViewById(rootView, id);
      if (extraTextStub == null) {
        break missingId;
      }

      id = R.id.cta_text;
      ZTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.carousel_pager;
      ViewPager2 carouselPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselPager == null) {
        break missingId;
      }

      // top_stub and bottom_stub are checked last, so a tree missing one of them is reported only
      // after every other view has been found.
      id = R.id.top_stub;
      ViewStub topStub = ViewBindings.findChildViewById(rootView, id);
      if (topStub == null) {
        break missingId;
      }

      id = R.id.bottom_stub;
      ViewStub bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of a different type throws
      // ClassCastException after all twenty-one lookups succeed.
      return new MultiSectionBinding((ConstraintLayout) rootView, titleText, subtitleText, dotIndicator, mediaContainer, badgeText, lazyStub, overlayBadge, footnoteText, ratingStub, textStub, stepper, leftDivider, rightDivider, chipGroup, priceText, discountText, extraTextStub, ctaText, carouselPager, topStub, bottomStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only bottom_stub missing, twenty lookups pass and the last breaks with id at
    // R.id.bottom_stub, so the message ends in id/bottom_stub.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the thirty-two required children of the expanded_card layout plus its
 * ConstraintLayout root. The inflate overloads create the tree, optionally attach it to a parent,
 * and pass it to bind. bind looks the children up one by one in a fixed order and throws with the
 * resource name of the first absent one; otherwise it hands all of them to the constructor. Each
 * field is final and set once, so the binding reflects the tree found at bind time and is not
 * refreshed if views are later replaced.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class ExpandedCardBinding implements ViewBinding {
  /**
   * The layout's root; bind casts to ConstraintLayout and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BMediaView mediaView;

  /**
   * Typed as plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View textContainer;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final CalvizoTextView badgeText;

  /**
   * Two further ConstraintLayouts, contentLayout and containerLayout, are children with their own
   * ids, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The four guidelines are looked up as bottom, end, start, top, which decides the one reported
   * when several are absent.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * One of three BMediaView fields, alongside mediaView and thumbnailView; each comes from its own
   * id.
   */
  @NonNull
  public final BMediaView secondaryMediaView;

  @NonNull
  public final ZTextViewStub textStub;

  /**
   * overlayBadge and badgeView are both OverlayBadgeView, found under overlay_badge and badge_view
   * respectively.
   */
  @NonNull
  public final OverlayBadgeView overlayBadge;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final CalvizoTextView captionText;

  @NonNull
  public final CalvizoIconView iconView;

  @NonNull
  public final ZRoundedImageView backgroundImage;

  /**
   * dividerView, found under divider_view, and divider, found under divider, are separate views
   * with separate ids.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final BLottieAnimationViewStub iconAnimation;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final BLottieAnimationViewStub animationStub;

  @NonNull
  public final OverlayBadgeView badgeView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CalvizoTextView discountText;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final CalvizoTextView originalPriceText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CalvizoTextView priceText;

  @NonNull
  public final CalvizoTextViewStub subtitleStub;

  @NonNull
  public final BMediaView thumbnailView;

  /**
   * Takes the root and thirty-two children in exactly the order bind passes them. There are runs
   * of same-typed parameters, such as the CalvizoTextView ones from subtitleText to captionText or
   * the three BMediaView ones, so a reordering would still compile yet bind the wrong views.
   */
  public ExpandedCardBinding(@NonNull ConstraintLayout rootView, @NonNull BMediaView mediaView,
      @NonNull View textContainer, @NonNull ZButton actionButton,
      @NonNull CalvizoTextView badgeText, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull BMediaView secondaryMediaView, @NonNull ZTextViewStub textStub,
      @NonNull OverlayBadgeView overlayBadge, @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView titleText, @NonNull CalvizoTextView captionText,
      @NonNull CalvizoIconView iconView, @NonNull ZRoundedImageView backgroundImage,
      @NonNull View dividerView, @NonNull BLottieAnimationViewStub iconAnimation,
      @NonNull FrameLayout frameContainer, @NonNull CalvizoIconViewStub iconStub,
      @NonNull BLottieAnimationViewStub animationStub,
      @NonNull OverlayBadgeView badgeView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull CalvizoTextView discountText,
      @NonNull View divider,
      @NonNull ZRoundedImageView imageView,
      @NonNull CalvizoTextView originalPriceText,
      @NonNull View overlayView,
      @NonNull CalvizoTextView priceText,
      @NonNull CalvizoTextViewStub subtitleStub,
      @NonNull BMediaView thumbnailView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.textContainer = textContainer;
    this.actionButton = actionButton;
    this.badgeText = badgeText;
    this.contentLayout = contentLayout;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.secondaryMediaView = secondaryMediaView;
    this.textStub = textStub;
    this.overlayBadge = overlayBadge;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.captionText = captionText;
    this.iconView = iconView;
    this.backgroundImage = backgroundImage;
    this.dividerView = dividerView;
    this.iconAnimation = iconAnimation;
    this.frameContainer = frameContainer;
    this.iconStub = iconStub;
    this.animationStub = animationStub;
    this.badgeView = badgeView;
    this.containerLayout = containerLayout;
    this.discountText = discountText;
    this.divider = divider;
    this.imageView = imageView;
    this.originalPriceText = originalPriceText;
    this.overlayView = overlayView;
    this.priceText = priceText;
    this.subtitleStub = subtitleStub;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ExpandedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ExpandedCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ExpandedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If the inflated layout lacks any of the thirty-two ids, every call here throws from bind.
    View root = inflater.inflate(R.layout.expanded_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    // Called after attaching, so a failed lookup throws with the root already inside the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ExpandedCardBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged on break, so it names the view that was not found.
    int id;
    // Labeled block giving a single exit for all thirty-two checks. Order matters for reporting:
    // if media_view and thumbnail_view are both absent, only media_view is named, since it is
    // checked first.
    missingId: {
      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.text_container;
      View textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.badge_text;
      CalvizoTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.secondary_media_view;
      BMediaView secondaryMediaView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMediaView == null) {
        break missingId;
      }

      id = R.id.text_stub;
      ZTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
        break missingId;
      }

      id = R.id.overlay_badge;
      OverlayBadgeView overlayBadge = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadge == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CalvizoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CalvizoTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // A CalvizoIconView found under icon_view, distinct from the CalvizoIconViewStub looked up
      // under icon_stub.
      id = R.id.icon_view;
      CalvizoIconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.background_image;
      ZRoundedImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // icon_animation and animation_stub are both BLottieAnimationViewStub, found under different
      // ids.
      id = R.id.icon_animation;
      BLottieAnimationViewStub iconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.icon_stub;
      CalvizoIconViewStub iconStub = ViewBindings.findChildViewById(rootView, id);
      if (iconStub == null) {
        break missingId;
      }

      id = R.id.animation_stub;
      BLottieAnimationViewStub animationStub = ViewBindings.findChildViewById(rootView, id);
      if (animationStub == null) {
        break missingId;
      }

      id = R.id.badge_view;
      OverlayBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.discount_text;
      CalvizoTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      CalvizoTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.price_text;
      CalvizoTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      CalvizoTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, every required view has been found.
      id = R.id.thumbnail_view;
      BMediaView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout is the final check; a different root type throws
      // ClassCastException.
      return new ExpandedCardBinding((ConstraintLayout) rootView, mediaView, textContainer, actionButton, badgeText, contentLayout, bottomGuideline, endGuideline, startGuideline, topGuideline, secondaryMediaView, textStub, overlayBadge, subtitleText, titleText, captionText, iconView, backgroundImage, dividerView, iconAnimation, frameContainer, iconStub, animationStub, badgeView, containerLayout, discountText, divider, imageView, originalPriceText, overlayView, priceText, subtitleStub, thumbnailView);
    }
    // getResourceName turns the int id back into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, for example ending in id/thumbnail_view
    // when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

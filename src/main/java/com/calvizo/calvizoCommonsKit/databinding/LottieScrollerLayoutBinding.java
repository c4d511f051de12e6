/*
 * Binds a large ConstraintLayout-rooted layout to forty typed fields: the root plus thirty-nine
 * children, among them Lottie animation views, shaped images, two number scroller views, text
 * views, icon and text stubs, containers, four guidelines and a Group. inflate inflates against an
 * optional parent without attaching, adds the root when asked and passes it to bind. bind looks up
 * the thirty-nine ids in one fixed sequence and breaks out at the first absent one to throw with
 * its name. Otherwise it hands every view to the constructor in that same sequence.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BVerticalNumberScrollerView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Every child lookup is mandatory: a layout lacking any one of the thirty-nine ids cannot be
 * bound, even if the caller never touches that view.
 */
public final class LottieScrollerLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one;
   * the nested ConstraintLayout fields are found below it and are never this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.left_animation, the first id bind checks; if it is absent, nothing else is
   * looked up.
   */
  @NonNull
  public final BLottieAnimationView leftAnimation;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so hiding it can hide views held in other fields.
   */
  @NonNull
  public final Group group;

  /**
   * Bound to R.id.icon_stub; bind only requires the stub to exist and calls nothing on it.
   */
  @NonNull
  public final CalvizoIconViewStub iconStub;

  /**
   * One of two BVerticalNumberScrollerView fields; this one comes from R.id.scroller_view, the
   * other, checkoutEtaTickerView, from R.id.checkout_eta_ticker_view.
   */
  @NonNull
  public final BVerticalNumberScrollerView scrollerView;

  /**
   * content, rightContainer, container, stripContainer and checkoutEtaGroup are all
   * ConstraintLayout, so swapping their ids in the layout binds without error but fills the wrong
   * fields.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * frameContainer and overlayLayout are the two FrameLayout fields, bound to R.id.frame_container
   * and R.id.overlay_layout.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * guidelineEnd, guidelineStart, guidelineTop and guidelineBottom are ConstraintLayout
   * guidelines, which position other views and draw nothing, yet bind still fails if one is
   * removed from the layout.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * topIcon and icCart are the ZIconFontTextView fields, at R.id.top_icon and R.id.ic_cart.
   */
  @NonNull
  public final ZIconFontTextView topIcon;

  /**
   * bgImage, leftImage, rightImage, leftImage2, leftImage3 and leftImagePlaceholder share the
   * BShapeableImageView type, so swapping their ids in the layout still binds but puts each image
   * in the wrong field.
   */
  @NonNull
  public final BShapeableImageView bgImage;

  @NonNull
  public final BShapeableImageView leftImage;

  @NonNull
  public final BShapeableImageView rightImage;

  /**
   * overlayView, animationOverlay and outlineView are typed as plain View, so any widget class at
   * their ids binds without a ClassCastException.
   */
  @NonNull
  public final View overlayView;

  /**
   * rightAnimation, leftAnimation, lottie and bgLottie are BLottieAnimationView, while flLottie
   * and animationView are ZLottieAnimationView; each lookup casts to whichever of the two types
   * the field declares.
   */
  @NonNull
  public final BLottieAnimationView rightAnimation;

  @NonNull
  public final ConstraintLayout rightContainer;

  /**
   * titleStub and tickerViewSuffixText are CalvizoTextViewStub, while iconStub and
   * checkoutEtaSeparatorIcon are CalvizoIconViewStub.
   */
  @NonNull
  public final CalvizoTextViewStub titleStub;

  /**
   * numberText, subtextView, tvQuantity and viewCart are the four ZTextView fields.
   */
  @NonNull
  public final ZTextView numberText;

  @NonNull
  public final ZTextView subtextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZLottieAnimationView flLottie;

  @NonNull
  public final BShapeableImageView leftImage2;

  @NonNull
  public final BShapeableImageView leftImage3;

  @NonNull
  public final BShapeableImageView leftImagePlaceholder;

  @NonNull
  public final ConstraintLayout stripContainer;

  @NonNull
  public final ZTextView tvQuantity;

  @NonNull
  public final View animationOverlay;

  @NonNull
  public final ZLottieAnimationView animationView;

  @NonNull
  public final View outlineView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ZIconFontTextView icCart;

  @NonNull
  public final ZTextView viewCart;

  @NonNull
  public final ConstraintLayout checkoutEtaGroup;

  /**
   * Bound to R.id.checkout_eta_ticker_view; it shares a type with scrollerView, so the two ids
   * must not be swapped in the layout.
   */
  @NonNull
  public final BVerticalNumberScrollerView checkoutEtaTickerView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final CalvizoIconViewStub checkoutEtaSeparatorIcon;

  @NonNull
  public final CalvizoTextViewStub tickerViewSuffixText;

  @NonNull
  public final BLottieAnimationView lottie;

  /**
   * R.id.bg_lottie is the last id bind checks, so it is only reported when all thirty-eight
   * earlier lookups succeed.
   */
  @NonNull
  public final BLottieAnimationView bgLottie;

  /**
   * Forty views are passed in, and each is stored in the field of the same name.
   */
  public LottieScrollerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLottieAnimationView leftAnimation, @NonNull Group group,
      @NonNull CalvizoIconViewStub iconStub, @NonNull BVerticalNumberScrollerView scrollerView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout frameContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ZIconFontTextView topIcon,
      @NonNull BShapeableImageView bgImage, @NonNull BShapeableImageView leftImage,
      @NonNull BShapeableImageView rightImage, @NonNull View overlayView,
      @NonNull BLottieAnimationView rightAnimation, @NonNull ConstraintLayout rightContainer,
      @NonNull CalvizoTextViewStub titleStub, @NonNull ZTextView numberText,
      @NonNull ZTextView subtextView,
      @NonNull ConstraintLayout container,
      @NonNull ZLottieAnimationView flLottie,
      @NonNull BShapeableImageView leftImage2,
      @NonNull BShapeableImageView leftImage3,
      @NonNull BShapeableImageView leftImagePlaceholder,
      @NonNull ConstraintLayout stripContainer,
      @NonNull ZTextView tvQuantity,
      @NonNull View animationOverlay,
      @NonNull ZLottieAnimationView animationView,
      @NonNull View outlineView,
      @NonNull FrameLayout overlayLayout,
      @NonNull ZIconFontTextView icCart,
      @NonNull ZTextView viewCart,
      @NonNull ConstraintLayout checkoutEtaGroup,
      @NonNull BVerticalNumberScrollerView checkoutEtaTickerView,
      @NonNull Guideline guidelineBottom,
      @NonNull CalvizoIconViewStub checkoutEtaSeparatorIcon,
      @NonNull CalvizoTextViewStub tickerViewSuffixText,
      @NonNull BLottieAnimationView lottie,
      @NonNull BLottieAnimationView bgLottie) {
    // bind passes the views by position, so inserting a parameter means inserting its argument at
    // the same place in bind's final call, or views of equal type land in the wrong fields.
    this.rootView = rootView;
    this.leftAnimation = leftAnimation;
    this.group = group;
    this.iconStub = iconStub;
    this.scrollerView = scrollerView;
    this.content = content;
    this.frameContainer = frameContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.topIcon = topIcon;
    this.bgImage = bgImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.overlayView = overlayView;
    this.rightAnimation = rightAnimation;
    this.rightContainer = rightContainer;
    this.titleStub = titleStub;
    this.numberText = numberText;
    this.subtextView = subtextView;
    this.container = container;
    this.flLottie = flLottie;
    this.leftImage2 = leftImage2;
    this.leftImage3 = leftImage3;
    this.leftImagePlaceholder = leftImagePlaceholder;
    this.stripContainer = stripContainer;
    this.tvQuantity = tvQuantity;
    this.animationOverlay = animationOverlay;
    this.animationView = animationView;
    this.outlineView = outlineView;
    this.overlayLayout = overlayLayout;
    this.icCart = icCart;
    this.viewCart = viewCart;
    this.checkoutEtaGroup = checkoutEtaGroup;
    this.checkoutEtaTickerView = checkoutEtaTickerView;
    this.guidelineBottom = guidelineBottom;
    this.checkoutEtaSeparatorIcon = checkoutEtaSeparatorIcon;
    this.tickerViewSuffixText = tickerViewSuffixText;
    this.lottie = lottie;
    this.bgLottie = bgLottie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout held in rootView, widened to View as ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static LottieScrollerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LottieScrollerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so its parent must not be null.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LottieScrollerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view rather than the parent,
    // which is the view bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.lottie_scroller_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after addView, so a missing-id exception leaves the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LottieScrollerLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // child.
    int id;
    // Every one of the thirty-nine checks can break out of this labeled block; only a full pass
    // reaches the return at its end.
    missingId: {
      // If the view passed to bind is not a ViewGroup, every lookup returns null, so this first id
      // is the one reported.
      id = R.id.left_animation;
      // The lookup walks the root's children in order and returns the first match, so with a
      // duplicated id the view under the earliest child wins; a view of another class throws
      // ClassCastException instead of breaking out.
      BLottieAnimationView leftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (leftAnimation == null) {
        break missingId;
      }

      // The Group is found like any other view, so the layout must declare it with R.id.group
      // inside this tree.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon_stub;
      CalvizoIconViewStub iconStub = ViewBindings.findChildViewById(rootView, id);
      if (iconStub == null) {
        break missingId;
      }

      id = R.id.scroller_view;
      BVerticalNumberScrollerView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The guidelines are checked as end, start and top here, while bottom comes much later,
      // after checkout_eta_ticker_view.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ZIconFontTextView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.bg_image;
      BShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.left_image;
      BShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      BShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.right_animation;
      BLottieAnimationView rightAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rightAnimation == null) {
        break missingId;
      }

      id = R.id.right_container;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.number_text;
      ZTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.subtext_view;
      ZTextView subtextView = ViewBindings.findChildViewById(rootView, id);
      if (subtextView == null) {
        break missingId;
      }

      // R.id.container is looked up separately from R.id.content; both must exist, even though
      // both are ConstraintLayout.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_lottie;
      ZLottieAnimationView flLottie = ViewBindings.findChildViewById(rootView, id);
      if (flLottie == null) {
        break missingId;
      }

      id = R.id.left_image2;
      BShapeableImageView leftImage2 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage2 == null) {
        break missingId;
      }

      id = R.id.left_image3;
      BShapeableImageView leftImage3 = ViewBindings.findChildViewById(rootView, id);
      if (leftImage3 == null) {
        break missingId;
      }

      id = R.id.left_image_placeholder;
      BShapeableImageView leftImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (leftImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.strip_container;
      ConstraintLayout stripContainer = ViewBindings.findChildViewById(rootView, id);
      if (stripContainer == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      ZTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.animation_overlay;
      View animationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (animationOverlay == null) {
        break missingId;
      }

      id = R.id.animation_view;
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.outline_view;
      View outlineView = ViewBindings.findChildViewById(rootView, id);
      if (outlineView == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.ic_cart;
      ZIconFontTextView icCart = ViewBindings.findChildViewById(rootView, id);
      if (icCart == null) {
        break missingId;
      }

      id = R.id.view_cart;
      ZTextView viewCart = ViewBindings.findChildViewById(rootView, id);
      if (viewCart == null) {
        break missingId;
      }

      id = R.id.checkout_eta_group;
      ConstraintLayout checkoutEtaGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEtaGroup == null) {
        break missingId;
      }

      // A view at this id that is not a BVerticalNumberScrollerView throws ClassCastException
      // rather than being reported as missing.
      id = R.id.checkout_eta_ticker_view;
      BVerticalNumberScrollerView checkoutEtaTickerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEtaTickerView == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.checkout_eta_separator_icon;
      CalvizoIconViewStub checkoutEtaSeparatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEtaSeparatorIcon == null) {
        break missingId;
      }

      id = R.id.ticker_view_suffix_text;
      CalvizoTextViewStub tickerViewSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewSuffixText == null) {
        break missingId;
      }

      // lottie and bg_lottie are the last two checks; a layout missing both reports only lottie.
      id = R.id.lottie;
      BLottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.bg_lottie;
      BLottieAnimationView bgLottie = ViewBindings.findChildViewById(rootView, id);
      if (bgLottie == null) {
        break missingId;
      }
      // The root cast runs only here, so a wrong root type surfaces as ClassCastException after
      // all thirty-nine lookups, not as the missing-id error.
      return new LottieScrollerLayoutBinding((ConstraintLayout) rootView, leftAnimation, group, iconStub, scrollerView, content, frameContainer, guidelineEnd, guidelineStart, guidelineTop, topIcon, bgImage, leftImage, rightImage, overlayView, rightAnimation, rightContainer, titleStub, numberText, subtextView, container, flLottie, leftImage2, leftImage3, leftImagePlaceholder, stripContainer, tvQuantity, animationOverlay, animationView, outlineView, overlayLayout, icCart, viewCart, checkoutEtaGroup, checkoutEtaTickerView, guidelineBottom, checkoutEtaSeparatorIcon, tickerViewSuffixText, lottie, bgLottie);
    }
    // Example: if guideline_top and lottie are both absent, the ninth lookup breaks out first and
    // only guideline_top is named; once it is added, the next bind reports lottie.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

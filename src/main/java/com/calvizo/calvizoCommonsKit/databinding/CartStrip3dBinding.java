/*
 * Turns the cart_strip3d layout into typed references to its 27 child views. The inflate overloads
 * all reach the three-argument form, which inflates the tree and passes the root to bind. bind
 * looks up every child in one fixed order inside a labeled block. The first failed lookup breaks
 * out, and the method throws with that view's resource name; if every lookup succeeds, the binding
 * is built with the root and all 27 views. The root is kept as a plain View and is never cast.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BVerticalNumberScrollerView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the cart_strip3d layout, with the views that CartStrip3D reads.
 */
public final class CartStrip3dBinding implements ViewBinding {
  /**
   * Private, plain View; getRoot is the only way to reach it, and bind stores the root it was
   * given without checking its class.
   */
  @NonNull
  private final View rootView;

  /**
   * First in the lookup order; if it is absent, the error names it even when other views are also
   * absent.
   */
  @NonNull
  public final ConstraintLayout outerContainer;

  @NonNull
  public final BMediaViewStub fab;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout stripContainer;

  @NonNull
  public final BShapeableImageView leftImage;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn; it only gives sibling views a line
   * to constrain against.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final BShapeableImageView leftImage2;

  @NonNull
  public final BShapeableImageView leftImage3;

  /**
   * Two Lottie view classes appear here. flLottie and animationView are ZLottieAnimationView,
   * while lottie, bgLottie and animationOverlay are BLottieAnimationView, so each must match its
   * class in the layout.
   */
  @NonNull
  public final ZLottieAnimationView flLottie;

  @NonNull
  public final ConstraintLayout checkoutEtaGroup;

  @NonNull
  public final BVerticalNumberScrollerView checkoutEtaTickerView;

  @NonNull
  public final BLottieAnimationView lottie;

  @NonNull
  public final BLottieAnimationView bgLottie;

  @NonNull
  public final BShapeableImageView leftImagePlaceholder;

  @NonNull
  public final ZIconFontTextView icCart;

  @NonNull
  public final ZTextView tvQuantity;

  @NonNull
  public final ZTextView viewCart;

  @NonNull
  public final ZIconFontTextView checkoutEtaSeparatorIcon;

  @NonNull
  public final CalvizoTextView it;

  @NonNull
  public final ZTextView tickerViewSuffixText;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Typed as plain View, so any view class under fab_shadow passes the lookup.
   */
  @NonNull
  public final View fabShadow;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BLottieAnimationView animationOverlay;

  @NonNull
  public final ZLottieAnimationView animationView;

  /**
   * Public and unchecked: it only stores its 28 arguments, so the non-null promise on the fields
   * holds for instances built by bind, which finds each view first.
   */
  public CartStrip3dBinding(@NonNull View rootView,
      @NonNull ConstraintLayout outerContainer,
      @NonNull BMediaViewStub fab,
      @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout stripContainer,
      @NonNull BShapeableImageView leftImage,
      @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineBottom,
      @NonNull BShapeableImageView leftImage2,
      @NonNull BShapeableImageView leftImage3,
      @NonNull ZLottieAnimationView flLottie,
      @NonNull ConstraintLayout checkoutEtaGroup,
      @NonNull BVerticalNumberScrollerView checkoutEtaTickerView,
      @NonNull BLottieAnimationView lottie,
      @NonNull BLottieAnimationView bgLottie,
      @NonNull BShapeableImageView leftImagePlaceholder,
      @NonNull ZIconFontTextView icCart,
      @NonNull ZTextView tvQuantity,
      @NonNull ZTextView viewCart,
      @NonNull ZIconFontTextView checkoutEtaSeparatorIcon,
      @NonNull CalvizoTextView it,
      @NonNull ZTextView tickerViewSuffixText,
      @NonNull LinearLayout rightLayout,
      @NonNull View fabShadow,
      @NonNull FrameLayout frameContainer,
      @NonNull BLottieAnimationView animationOverlay,
      @NonNull ZLottieAnimationView animationView) {
    this.rootView = rootView;
    this.outerContainer = outerContainer;
    this.fab = fab;
    this.container = container;
    this.stripContainer = stripContainer;
    this.leftImage = leftImage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.leftImage2 = leftImage2;
    this.leftImage3 = leftImage3;
    this.flLottie = flLottie;
    this.checkoutEtaGroup = checkoutEtaGroup;
    this.checkoutEtaTickerView = checkoutEtaTickerView;
    this.lottie = lottie;
    this.bgLottie = bgLottie;
    this.leftImagePlaceholder = leftImagePlaceholder;
    this.icCart = icCart;
    this.tvQuantity = tvQuantity;
    this.viewCart = viewCart;
    this.checkoutEtaSeparatorIcon = checkoutEtaSeparatorIcon;
    this.it = it;
    this.tickerViewSuffixText = tickerViewSuffixText;
    this.rightLayout = rightLayout;
    this.fabShadow = fabShadow;
    this.frameContainer = frameContainer;
    this.animationOverlay = animationOverlay;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartStrip3dBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build params from
    // and are dropped, and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CartStrip3dBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CartStrip3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_strip3d, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child cannot be found the root stays attached to the
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static CartStrip3dBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the one view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; falling through to the
    // return means all 27 views were found.
    missingId: {
      id = R.id.outer_container;
      // findChildViewById searches below the root; a view of another class under this id throws
      // ClassCastException at this assignment rather than the missing-view error.
      ConstraintLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      id = R.id.fab;
      BMediaViewStub fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.strip_container;
      ConstraintLayout stripContainer = ViewBindings.findChildViewById(rootView, id);
      if (stripContainer == null) {
        break missingId;
      }

      id = R.id.left_image;
      BShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // Guidelines are looked up like any other child, so a layout without one fails here even
      // though it is never drawn.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // Only the order of these lookups decides which id a missing-view error names.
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

      id = R.id.fl_lottie;
      ZLottieAnimationView flLottie = ViewBindings.findChildViewById(rootView, id);
      if (flLottie == null) {
        break missingId;
      }

      id = R.id.checkout_eta_group;
      ConstraintLayout checkoutEtaGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEtaGroup == null) {
        break missingId;
      }

      id = R.id.checkout_eta_ticker_view;
      // Example: if checkout_eta_group is found but checkout_eta_ticker_view is not, id is
      // R.id.checkout_eta_ticker_view at the break. The message names that resource, whatever
      // views after it are also absent.
      BVerticalNumberScrollerView checkoutEtaTickerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEtaTickerView == null) {
        break missingId;
      }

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

      id = R.id.left_image_placeholder;
      BShapeableImageView leftImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (leftImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.ic_cart;
      ZIconFontTextView icCart = ViewBindings.findChildViewById(rootView, id);
      if (icCart == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      ZTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view_cart;
      ZTextView viewCart = ViewBindings.findChildViewById(rootView, id);
      if (viewCart == null) {
        break missingId;
      }

      id = R.id.checkout_eta_separator_icon;
      ZIconFontTextView checkoutEtaSeparatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEtaSeparatorIcon == null) {
        break missingId;
      }

      id = R.id.it;
      CalvizoTextView it = ViewBindings.findChildViewById(rootView, id);
      if (it == null) {
        break missingId;
      }

      id = R.id.ticker_view_suffix_text;
      ZTextView tickerViewSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewSuffixText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      // right_layout must be a LinearLayout in the layout; another class under this id throws
      // ClassCastException at this assignment.
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.fab_shadow;
      View fabShadow = ViewBindings.findChildViewById(rootView, id);
      if (fabShadow == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.animation_overlay;
      BLottieAnimationView animationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (animationOverlay == null) {
        break missingId;
      }

      id = R.id.animation_view;
      // This is the last lookup; reaching the return after it means no break ran.
      ZLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      // Arguments go in the constructor's parameter order, which matches the lookup order above.
      // Swapping two arguments of the same class, such as the guidelines or the left images, would
      // still compile yet bind the wrong views.
      return new CartStrip3dBinding(rootView, outerContainer, fab, container, stripContainer, leftImage, guidelineEnd, guidelineTop, guidelineBottom, leftImage2, leftImage3, flLottie, checkoutEtaGroup, checkoutEtaTickerView, lottie, bgLottie, leftImagePlaceholder, icCart, tvQuantity, viewCart, checkoutEtaSeparatorIcon, it, tickerViewSuffixText, rightLayout, fabShadow, frameContainer, animationOverlay, animationView);
    }
    // getResourceName gives the full resource name of the id that was held when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, thrown before any binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

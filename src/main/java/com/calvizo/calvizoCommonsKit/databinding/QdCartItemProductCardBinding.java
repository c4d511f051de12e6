/*
 * Wraps one inflated cart-item card layout and gives typed access to its child views and its
 * ConstraintLayout root. Both inflate overloads end in bind, which can also be given a view tree
 * inflated elsewhere. bind resolves every child by id before the private constructor stores them.
 * The references are final, so a binding stays tied to the one view tree it was built from.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.Stepper3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonWithLoaderViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the cart item card: the product and tag images, name, variant and highlights, the price with its total MRP, the plain and 3D steppers, the CTA button, notify-me, the bottom highlights and the receiver strip.
 */
public final class QdCartItemProductCardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class, so getRoot can
   * return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final BShapeableImageView tagImage;

  @NonNull
  public final ZTextView tvName;

  @NonNull
  public final ZTextView tvVariant;

  @NonNull
  public final HorizontalMediaTextViewStub highlights;

  @NonNull
  public final ZTextView tvPrice;

  @NonNull
  public final CalvizoTextViewStub totalMrp;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final Stepper3DViewStub stepper3d;

  @NonNull
  public final ZButtonWithLoaderViewStub ctaButton;

  @NonNull
  public final NotifyMeViewStub notifyMe;

  @NonNull
  public final ZTextView tvBottomHighlights;

  @NonNull
  public final CustomStripViewStub customStrip;

  /**
   * Private, so every instance comes from bind, which has already found each argument; the
   * parameter order matches both the field order and the lookup order in bind.
   */
  private QdCartItemProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull BShapeableImageView image, @NonNull BShapeableImageView tagImage, @NonNull ZTextView tvName, @NonNull ZTextView tvVariant, @NonNull HorizontalMediaTextViewStub highlights, @NonNull ZTextView tvPrice, @NonNull CalvizoTextViewStub totalMrp, @NonNull Stepper stepper, @NonNull Stepper3DViewStub stepper3d, @NonNull ZButtonWithLoaderViewStub ctaButton, @NonNull NotifyMeViewStub notifyMe, @NonNull ZTextView tvBottomHighlights, @NonNull CustomStripViewStub customStrip) {
    this.rootView = rootView;
    this.image = image;
    this.tagImage = tagImage;
    this.tvName = tvName;
    this.tvVariant = tvVariant;
    this.highlights = highlights;
    this.tvPrice = tvPrice;
    this.totalMrp = totalMrp;
    this.stepper = stepper;
    this.stepper3d = stepper3d;
    this.ctaButton = ctaButton;
    this.notifyMe = notifyMe;
    this.tvBottomHighlights = tvBottomHighlights;
    this.customStrip = customStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it gets no layout params from one until some container
   * adds it.
   */
  @NonNull
  public static QdCartItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This class has no two-argument overload, so attaching goes through this method with
   * attachToParent set to true. parent may be null only when attachToParent is false, since
   * addView is called on it otherwise.
   */
  @NonNull
  public static QdCartItemProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while asking for no attachment lets the inflater build layout params from
    // it, and the addView below then adds the root exactly once with those params.
    View root = inflater.inflate(R.layout.qd_layout_cart_item_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdCartItemProductCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every failed lookup breaks to the single throw after this block; success returns from inside
    // it, so leaving the block always means a view was missing.
    missingId: {
      id = R.id.image;
      // A null from the lookup means no matching child. A view with this id but another class
      // passes the null check and instead fails with ClassCastException at this assignment.
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag_image;
      BShapeableImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      ZTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.highlights;
      HorizontalMediaTextViewStub highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ZTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.total_mrp;
      CalvizoTextViewStub totalMrp = ViewBindings.findChildViewById(rootView, id);
      if (totalMrp == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.stepper_3d;
      Stepper3DViewStub stepper3d = ViewBindings.findChildViewById(rootView, id);
      if (stepper3d == null) {
        break missingId;
      }

      id = R.id.cta_button;
      ZButtonWithLoaderViewStub ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.notify_me;
      NotifyMeViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
      if (notifyMe == null) {
        break missingId;
      }

      id = R.id.tv_bottom_highlights;
      ZTextView tvBottomHighlights = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHighlights == null) {
        break missingId;
      }

      id = R.id.custom_strip;
      CustomStripViewStub customStrip = ViewBindings.findChildViewById(rootView, id);
      if (customStrip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails here with
      // ClassCastException, even after every child was found.
      return new QdCartItemProductCardBinding((ConstraintLayout) rootView, image, tagImage, tvName, tvVariant, highlights, tvPrice, totalMrp, stepper, stepper3d, ctaButton, notifyMe, tvBottomHighlights, customStrip);
    }
    // Example: if image and tag_image are found but tv_name is not, id still equals R.id.tv_name,
    // and the message carries a name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

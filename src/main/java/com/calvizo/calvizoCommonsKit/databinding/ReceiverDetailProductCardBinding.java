package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailProductCardVH;

/**
 * Binding for a product card whose root is ReceiverDetailProductCardVH. It exposes the coupon
 * strip stub, the stepper and two text views.
 */
public final class ReceiverDetailProductCardBinding implements ViewBinding {
    @NonNull
    public final ReceiverDetailProductCardVH rootView;
    @NonNull
    public final CustomStripViewStub flCouponStrip;
    @NonNull
    public final Stepper stepperTouchContainer;
    @NonNull
    public final CalvizoTextView subtitleTv;
    @NonNull
    public final CalvizoTextView titleTv;

  @NonNull
  public final CustomStripViewStub bottomStrip;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final CalvizoTextView unit;

    /**
     * Both text arguments are CalvizoTextView, so swapping subtitleTv and titleTv compiles
     * silently.
     */
    public ReceiverDetailProductCardBinding(
            @NonNull final ReceiverDetailProductCardVH rootView,
            @NonNull final CustomStripViewStub flCouponStrip,
            @NonNull final Stepper stepperTouchContainer,
            @NonNull final CalvizoTextView subtitleTv,
            @NonNull final CalvizoTextView titleTv,
      @NonNull CalvizoTextView unit) {
        this.rootView = rootView;
        // flCouponStrip is a CustomStripViewStub. Whatever it inflates is not part of this
        // binding's fields.
        this.flCouponStrip = flCouponStrip;
        this.stepperTouchContainer = stepperTouchContainer;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    this.bottomStrip = flCouponStrip;
    this.stepper = stepperTouchContainer;
    this.title = titleTv;
    this.unit = unit;
    }

    /**
     * Returns the ReceiverDetailProductCardVH root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ReceiverDetailProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ReceiverDetailProductCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ReceiverDetailProductCardVH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.receiver_detail_product_card, parent);
    return bind(parent);
  }

  /**
   * The layout is a <merge>, so its views are always merged into the parent, which must be a
   * ReceiverDetailProductCardVH and becomes the binding's root; attachToParent has no effect.
   */
  @NonNull
  public static ReceiverDetailProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ReceiverDetailProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_coupon_strip;
      CustomStripViewStub flCouponStrip = ViewBindings.findChildViewById(rootView, id);
      if (flCouponStrip == null) {
        break missingId;
      }

      id = R.id.stepper_touch_container;
      Stepper stepperTouchContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepperTouchContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      CalvizoTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      CalvizoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit;
      CalvizoTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }
      return new ReceiverDetailProductCardBinding((ReceiverDetailProductCardVH) rootView, flCouponStrip, stepperTouchContainer, subtitleTv, titleTv, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

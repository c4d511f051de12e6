package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of a stepper product item. Nine ZTextView fields exist, so constructor argument
 * order is the only thing keeping price, MRP, discount and the other texts apart.
 */
public final class StepperItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView badgeText;

  @NonNull
  public final CustomStripViewStub customStripStub;

  @NonNull
  public final ZTextView discountText;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final ZTextView mrpText;

  @NonNull
  public final NotifyMeViewStub notifyMeStub;

  @NonNull
  public final ZTextView nameText;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZTextView quantityText;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView unitText;

  @NonNull
  public final CustomStripViewStub bottomStrip;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final View mainBody;

  @NonNull
  public final ZTextView mrp;

  @NonNull
  public final NotifyMeViewStub notifyMe;

  @NonNull
  public final CalvizoTextView offerText;

  @NonNull
  public final ZTextView price;

  @NonNull
  public final CalvizoTextView secondaryTitle;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final CalvizoTextView tvOfferTag;

  @NonNull
  public final CalvizoTextView tvOutOfStockTag;

  @NonNull
  public final CalvizoTextView unitPrice;

  /**
   * Arguments are taken in a different order than the fields are declared. Keep call sites matched
   * to this parameter list, not to the field list, or text views get cross-assigned without a
   * compile error.
   */
  public StepperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStripViewStub customStripStub, @NonNull ZRoundedImageView imageView,
      @NonNull View divider, @NonNull ZTextView badgeText,
      @NonNull NotifyMeViewStub notifyMeStub, @NonNull ZTextView discountText,
      @NonNull ZTextView mrpText, @NonNull ZTextView nameText, @NonNull Stepper stepper,
      @NonNull ZTextView priceText, @NonNull ZTextView quantityText,
      @NonNull ZTextView titleText, @NonNull ZTextView unitText,
      @NonNull View mainBody,
      @NonNull CalvizoTextView offerText,
      @NonNull CalvizoTextView secondaryTitle,
      @NonNull CalvizoTextView tvOfferTag,
      @NonNull CalvizoTextView tvOutOfStockTag,
      @NonNull CalvizoTextView unitPrice) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.customStripStub = customStripStub;
    this.discountText = discountText;
    this.divider = divider;
    this.imageView = imageView;
    this.mrpText = mrpText;
    this.notifyMeStub = notifyMeStub;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.stepper = stepper;
    this.titleText = titleText;
    this.unitText = unitText;
    this.bottomStrip = customStripStub;
    this.image = imageView;
    this.mainBody = mainBody;
    this.mrp = mrpText;
    this.notifyMe = notifyMeStub;
    this.offerText = offerText;
    this.price = priceText;
    this.secondaryTitle = secondaryTitle;
    this.title = titleText;
    this.tvOfferTag = tvOfferTag;
    this.tvOutOfStockTag = tvOutOfStockTag;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static StepperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stepper_item, parent, false);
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
  public static StepperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_strip_stub;
      CustomStripViewStub customStripStub = ViewBindings.findChildViewById(rootView, id);
      if (customStripStub == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.badge_text;
      ZTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.notify_me_stub;
      NotifyMeViewStub notifyMeStub = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeStub == null) {
        break missingId;
      }

      id = R.id.discount_text;
      ZTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.mrp_text;
      ZTextView mrpText = ViewBindings.findChildViewById(rootView, id);
      if (mrpText == null) {
        break missingId;
      }

      id = R.id.name_text;
      ZTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      ZTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      ZTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.main_body;
      View mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.offer_text;
      CalvizoTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.secondary_title;
      CalvizoTextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      CalvizoTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_tag;
      CalvizoTextView tvOutOfStockTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTag == null) {
        break missingId;
      }

      id = R.id.unit_price;
      CalvizoTextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }
      return new StepperItemBinding((ConstraintLayout) rootView, customStripStub, imageView, divider, badgeText, notifyMeStub, discountText, mrpText, nameText, stepper, priceText, quantityText, titleText, unitText, mainBody, offerText, secondaryTitle, tvOfferTag, tvOutOfStockTag, unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

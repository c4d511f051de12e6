package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Only the root and two divider lines are exposed, even though the constructor receives the whole
 * stepper view tree.
 */
public final class DividedStepperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

  @NonNull
  public final ZButton dishButton;

  @NonNull
  public final ZTextView dishFinalPrice;

  @NonNull
  public final ZTextView dishName;

  @NonNull
  public final ZTextView dishOriginalPrice;

  @NonNull
  public final BShapeableImageView productImage;

  @NonNull
  public final ConstraintLayout productImageContainer;

  @NonNull
  public final View productStripInformation;

  @NonNull
  public final View productStripInformationIndicator;

  @NonNull
  public final ZRoundedImageView tagImage;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final ZTextView tvProductStripInformation;

    // Only the two line views are kept; the other views are accepted but not stored.
    public DividedStepperBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton btnAdd, @NonNull ZTextView btnAddTitle, @NonNull ZTextView btnAddSubtitle, @NonNull ZTextView btnAddTimer, @NonNull Stepper divStepperStepper, @NonNull Layer divStepperTimerLayer, @NonNull ZRoundedImageView divStepperViewItemImage, @NonNull ConstraintLayout divStepperViewItemImageContainer, @NonNull LinearLayout divStepperViewItemInitialLayout, @NonNull View divStepperViewItemInitialLine, @NonNull View divStepperViewItemLowerLine, @NonNull ZRoundedImageView divStepperViewItemOverlayImage, @NonNull ZTextView divStepperViewItemPrice, @NonNull ZTextView divStepperViewItemQuantity, @NonNull ZTextView divStepperViewItemTitle,
      @NonNull ZButton dishButton,
      @NonNull ZTextView dishFinalPrice,
      @NonNull ZTextView dishName,
      @NonNull ZTextView dishOriginalPrice,
      @NonNull BShapeableImageView productImage,
      @NonNull ConstraintLayout productImageContainer,
      @NonNull View productStripInformation,
      @NonNull View productStripInformationIndicator,
      @NonNull ZRoundedImageView tagImage,
      @NonNull ZTextView tvOfferTag,
      @NonNull ZTextView tvProductStripInformation) {
        this.rootView = rootView;
        // The initial line becomes topDivider and the lower line becomes bottomDivider.
        this.topDivider = divStepperViewItemInitialLine;
        this.bottomDivider = divStepperViewItemLowerLine;
    this.dishButton = dishButton;
    this.dishFinalPrice = dishFinalPrice;
    this.dishName = dishName;
    this.dishOriginalPrice = dishOriginalPrice;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productStripInformation = productStripInformation;
    this.productStripInformationIndicator = productStripInformationIndicator;
    this.tagImage = tagImage;
    this.tvOfferTag = tvOfferTag;
    this.tvProductStripInformation = tvProductStripInformation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DividedStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static DividedStepperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static DividedStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.divided_stepper, parent, false);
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
  public static DividedStepperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      ZButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_title;
      ZTextView btnAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_subtitle;
      ZTextView btnAddSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubtitle == null) {
        break missingId;
      }

      id = R.id.btn_add_timer;
      ZTextView btnAddTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTimer == null) {
        break missingId;
      }

      id = R.id.div_stepper_stepper;
      Stepper divStepperStepper = ViewBindings.findChildViewById(rootView, id);
      if (divStepperStepper == null) {
        break missingId;
      }

      id = R.id.div_stepper_timer_layer;
      Layer divStepperTimerLayer = ViewBindings.findChildViewById(rootView, id);
      if (divStepperTimerLayer == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_image;
      ZRoundedImageView divStepperViewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemImage == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_image_container;
      ConstraintLayout divStepperViewItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemImageContainer == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_initial_layout;
      LinearLayout divStepperViewItemInitialLayout = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemInitialLayout == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_initial_line;
      View divStepperViewItemInitialLine = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemInitialLine == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_lower_line;
      View divStepperViewItemLowerLine = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemLowerLine == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_overlay_image;
      ZRoundedImageView divStepperViewItemOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemOverlayImage == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_price;
      ZTextView divStepperViewItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemPrice == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_quantity;
      ZTextView divStepperViewItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemQuantity == null) {
        break missingId;
      }

      id = R.id.div_stepper_view_item_title;
      ZTextView divStepperViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (divStepperViewItemTitle == null) {
        break missingId;
      }

      id = R.id.dish_button;
      ZButton dishButton = ViewBindings.findChildViewById(rootView, id);
      if (dishButton == null) {
        break missingId;
      }

      id = R.id.dish_final_price;
      ZTextView dishFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (dishFinalPrice == null) {
        break missingId;
      }

      id = R.id.dish_name;
      ZTextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.dish_original_price;
      ZTextView dishOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (dishOriginalPrice == null) {
        break missingId;
      }

      id = R.id.product_image;
      BShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_container;
      ConstraintLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.product_strip_information;
      View productStripInformation = ViewBindings.findChildViewById(rootView, id);
      if (productStripInformation == null) {
        break missingId;
      }

      id = R.id.product_strip_information_indicator;
      View productStripInformationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productStripInformationIndicator == null) {
        break missingId;
      }

      id = R.id.tag_image;
      ZRoundedImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      ZTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_product_strip_information;
      ZTextView tvProductStripInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStripInformation == null) {
        break missingId;
      }
      return new DividedStepperBinding((ConstraintLayout) rootView, btnAdd, btnAddTitle, btnAddSubtitle, btnAddTimer, divStepperStepper, divStepperTimerLayer, divStepperViewItemImage, divStepperViewItemImageContainer, divStepperViewItemInitialLayout, divStepperViewItemInitialLine, divStepperViewItemLowerLine, divStepperViewItemOverlayImage, divStepperViewItemPrice, divStepperViewItemQuantity, divStepperViewItemTitle, dishButton, dishFinalPrice, dishName, dishOriginalPrice, productImage, productImageContainer, productStripInformation, productStripInformationIndicator, tagImage, tvOfferTag, tvProductStripInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

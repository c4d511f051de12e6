/*
 * Binds the cart_rider_tip layout: inflate inflates it, attaches it when asked and passes the root
 * to bind, which resolves eighteen children by id in a fixed order and builds the binding from
 * them. The constructor copies the views into final fields, and two fields are aliases:
 * guidelineHorizontalBottom and guidelineHorizontalTop refer to the same guidelines as
 * bottomGuideline and topGuideline. A binding exists only if every lookup succeeded; the first
 * missing child ends the lookup with an exception that names it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.crystal.CartRiderTipOptionView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CartRiderTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZRoundedImageView actionCancel;
    @NonNull
    public final ZButton actionTv;
    /**
     * Six Guideline arguments are taken (bottom, image, middle, top, vertical left, vertical
     * right); because they share a type, swapping two in the constructor call compiles and binds
     * the wrong guideline.
     */
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final Guideline imageGuideline;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final ZRoundedImageView myAddressImage;
    @NonNull
    public final ZTextView myAddressTitle;
    @NonNull
    public final CartRiderTipOptionView optionsContainer;
    @NonNull
    public final ZTextView priceLabel;

  @NonNull
  public final ZRoundedImageView bgView;

  @NonNull
  public final ZButton giveRiderTipButton;

  /**
   * Has no parameter or id lookup of its own: the constructor assigns it the bottomGuideline
   * argument, so both fields name one Guideline object.
   */
  @NonNull
  public final Guideline guidelineHorizontalBottom;

  /**
   * Likewise assigned from the topGuideline argument, so it and topGuideline are the same object.
   */
  @NonNull
  public final Guideline guidelineHorizontalTop;

  @NonNull
  public final Guideline guidelineVerticalLeft;

  @NonNull
  public final Guideline guidelineVerticalRight;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final ZTextView tipTitle;

    /**
     * Takes nineteen arguments: the root, then the ten children of the first field group, then
     * eight more in the order bind finds them; guidelineHorizontalBottom and
     * guidelineHorizontalTop have no parameter.
     */
    public CartRiderTipBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ZRoundedImageView actionCancel,
            @NonNull final ZButton actionTv,
            @NonNull final Guideline bottomGuideline,
            @NonNull final Guideline imageGuideline,
            @NonNull final Guideline middleGuideline,
            @NonNull final Guideline topGuideline,
            @NonNull final ZRoundedImageView myAddressImage,
            @NonNull final ZTextView myAddressTitle,
            @NonNull final CartRiderTipOptionView optionsContainer,
            @NonNull final ZTextView priceLabel,
      @NonNull ZRoundedImageView bgView,
      @NonNull ZButton giveRiderTipButton,
      @NonNull Guideline guidelineVerticalLeft,
      @NonNull Guideline guidelineVerticalRight,
      @NonNull ZRoundedImageView leftImage,
      @NonNull ZTextView subtitle,
      @NonNull ConstraintLayout tipLayout,
      @NonNull ZTextView tipTitle) {
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionTv = actionTv;
        this.bottomGuideline = bottomGuideline;
        this.imageGuideline = imageGuideline;
        this.middleGuideline = middleGuideline;
        this.topGuideline = topGuideline;
        this.myAddressImage = myAddressImage;
        this.myAddressTitle = myAddressTitle;
        this.optionsContainer = optionsContainer;
        this.priceLabel = priceLabel;
    this.bgView = bgView;
    this.giveRiderTipButton = giveRiderTipButton;
    this.guidelineHorizontalBottom = bottomGuideline;
    this.guidelineHorizontalTop = topGuideline;
    this.guidelineVerticalLeft = guidelineVerticalLeft;
    this.guidelineVerticalRight = guidelineVerticalRight;
    this.leftImage = leftImage;
    this.subtitle = subtitle;
    this.tipLayout = tipLayout;
    this.tipTitle = tipTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static CartRiderTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and there is no parent to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CartRiderTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CartRiderTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_rider_tip, parent, false);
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
  public static CartRiderTipBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the subtrees of rootView's children, never rootView
    // itself, and returns null when rootView is not a ViewGroup.
    missingId: {
      id = R.id.action_cancel;
      ZRoundedImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_tv;
      ZButton actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.my_address_image;
      ZRoundedImageView myAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (myAddressImage == null) {
        break missingId;
      }

      id = R.id.my_address_title;
      ZTextView myAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAddressTitle == null) {
        break missingId;
      }

      id = R.id.options_container;
      // findChildViewById returns its result through an unchecked generic cast, so if
      // options_container in the layout is not a CartRiderTipOptionView, the ClassCastException is
      // thrown at this assignment, not the missing-view exception.
      CartRiderTipOptionView optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.price_label;
      ZTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ZRoundedImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.give_rider_tip_button;
      ZButton giveRiderTipButton = ViewBindings.findChildViewById(rootView, id);
      if (giveRiderTipButton == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_left;
      Guideline guidelineVerticalLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLeft == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_right;
      Guideline guidelineVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalRight == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_title;
      ZTextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout; otherwise this cast fails even when all
      // eighteen children exist.
      return new CartRiderTipBinding((ConstraintLayout) rootView, actionCancel, actionTv, bottomGuideline, imageGuideline, middleGuideline, topGuideline, myAddressImage, myAddressTitle, optionsContainer, priceLabel, bgView, giveRiderTipButton, guidelineVerticalLeft, guidelineVerticalRight, leftImage, subtitle, tipLayout, tipTitle);
    }
    // For example, if tip_title is the only missing child, the seventeen earlier lookups pass, id
    // holds tip_title, and getResourceName gives its full name in the form package:id/tip_title
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

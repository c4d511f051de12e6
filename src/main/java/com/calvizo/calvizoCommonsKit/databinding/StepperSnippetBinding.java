package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import android.widget.TextView;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the stepper snippet. The field named stub is a constraint Group and tag3 is a raw
 * ViewStub, so their types do not follow the names.
 */
public final class StepperSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BShapeableImageView bmImage;

  @NonNull
  public final View bmStub;

  @NonNull
  public final FrameLayout bmVDivider;

  @NonNull
  public final ZTextView priceAfter;

  @NonNull
  public final ZTextView priceBefore;

  @NonNull
  public final Group stub;

  @NonNull
  public final Stepper stepperSnippetAtc;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView tag1;

  @NonNull
  public final ViewStub tag3;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final OverlayBadgeView badge;

  @NonNull
  public final ConstraintLayout badgeGroup;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final CalvizoTextView label;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final CalvizoTextView mrp;

  @NonNull
  public final CalvizoTextView price;

  @NonNull
  public final Stepper stepper;

  /**
   * The constructor's parameter order differs from the field order: Group and ViewStub come second
   * and third. A call written in field order would fail to compile only where the types differ.
   */
  public StepperSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull Group stub,
      @NonNull ViewStub tag3, @NonNull BShapeableImageView bmImage,
      @NonNull FrameLayout bmVDivider, @NonNull View bmStub, @NonNull ZTextView priceAfter,
      @NonNull ZTextView priceBefore, @NonNull Stepper stepperSnippetAtc,
      @NonNull ZTextView subtitle, @NonNull ZTextView tag1, @NonNull ZTextView title,
      @NonNull OverlayBadgeView badge,
      @NonNull ConstraintLayout badgeGroup,
      @NonNull ZRoundedImageView image,
      @NonNull CalvizoTextView label,
      @NonNull FrameLayout mediaContainer,
      @NonNull CalvizoTextView mrp,
      @NonNull CalvizoTextView price) {
    // Each argument is stored exactly once, so the twelve fields match the twelve parameters one
    // to one.
    this.rootView = rootView;
    this.stub = stub;
    this.tag3 = tag3;
    this.bmImage = bmImage;
    this.bmVDivider = bmVDivider;
    this.bmStub = bmStub;
    this.priceAfter = priceAfter;
    this.priceBefore = priceBefore;
    this.stepperSnippetAtc = stepperSnippetAtc;
    this.subtitle = subtitle;
    this.tag1 = tag1;
    this.title = title;
    this.badge = badge;
    this.badgeGroup = badgeGroup;
    this.image = image;
    this.label = label;
    this.mediaContainer = mediaContainer;
    this.mrp = mrp;
    this.price = price;
    this.stepper = stepperSnippetAtc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static StepperSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stub;
      Group stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.tag3;
      ViewStub tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.bm_image;
      BShapeableImageView bmImage = ViewBindings.findChildViewById(rootView, id);
      if (bmImage == null) {
        break missingId;
      }

      id = R.id.bm_vdivider;
      FrameLayout bmVDivider = ViewBindings.findChildViewById(rootView, id);
      if (bmVDivider == null) {
        break missingId;
      }

      id = R.id.bm_stub;
      View bmStub = ViewBindings.findChildViewById(rootView, id);
      if (bmStub == null) {
        break missingId;
      }

      id = R.id.price_after;
      ZTextView priceAfter = ViewBindings.findChildViewById(rootView, id);
      if (priceAfter == null) {
        break missingId;
      }

      id = R.id.price_before;
      ZTextView priceBefore = ViewBindings.findChildViewById(rootView, id);
      if (priceBefore == null) {
        break missingId;
      }

      id = R.id.stepper_snippet_atc;
      Stepper stepperSnippetAtc = ViewBindings.findChildViewById(rootView, id);
      if (stepperSnippetAtc == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag1;
      ZTextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.badge;
      OverlayBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_group;
      ConstraintLayout badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      CalvizoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.mrp;
      CalvizoTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.price;
      CalvizoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      return new StepperSnippetBinding((ConstraintLayout) rootView, stub, tag3, bmImage, bmVDivider, bmStub, priceAfter, priceBefore, stepperSnippetAtc, subtitle, tag1, title, badge, badgeGroup, image, label, mediaContainer, mrp, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

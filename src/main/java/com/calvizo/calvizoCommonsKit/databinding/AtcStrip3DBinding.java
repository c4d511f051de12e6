package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds every view of the 3D add-to-cart strip; several members are view stubs, so the real view
 * appears only after each stub is inflated.
 */
public final class AtcStrip3DBinding implements ViewBinding {
  @NonNull
  public final ProductAtcStripType3DView rootView;
  @NonNull
  public final ZButtonViewStub primaryButtonStub;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final CustomStripViewStub customStrip;
  @NonNull
  public final View divider;
  @NonNull
  public final ZButton actionButton;
  @NonNull
  public final ZTextView titleText;
  @NonNull
  public final ZTextView subtitleText;
  @NonNull
  public final NotifyMe3DViewStub notifyMeStub;
  @NonNull
  public final View separator;
  @NonNull
  public final Group group;
  @NonNull
  public final Stepper3D stepper;
  @NonNull
  public final ZTextView priceText;
  @NonNull
  public final ZTextView mrpText;
  @NonNull
  public final ZTextView discountText;
  @NonNull
  public final ZTextView weightText;
  @NonNull
  public final ConstraintLayout innerLayout;
  @NonNull
  public final ZButtonViewStub secondaryButtonStub;

  /**
   * All eighteen views are required; the order here matches the field order, so adding a view
   * means updating both together.
   */
  public AtcStrip3DBinding(
      @NonNull ProductAtcStripType3DView rootView,
      @NonNull ZButtonViewStub primaryButtonStub,
      @NonNull ConstraintLayout container,
      @NonNull CustomStripViewStub customStrip,
      @NonNull View divider,
      @NonNull ZButton actionButton,
      @NonNull ZTextView titleText,
      @NonNull ZTextView subtitleText,
      @NonNull NotifyMe3DViewStub notifyMeStub,
      @NonNull View separator,
      @NonNull Group group,
      @NonNull Stepper3D stepper,
      @NonNull ZTextView priceText,
      @NonNull ZTextView mrpText,
      @NonNull ZTextView discountText,
      @NonNull ZTextView weightText,
      @NonNull ConstraintLayout innerLayout,
      @NonNull ZButtonViewStub secondaryButtonStub
  ) {
    this.rootView = rootView;
    this.primaryButtonStub = primaryButtonStub;
    this.container = container;
    this.customStrip = customStrip;
    this.divider = divider;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.notifyMeStub = notifyMeStub;
    this.separator = separator;
    // group is a constraint group, which only toggles the visibility of the views it references
    // and draws nothing itself.
    this.group = group;
    this.stepper = stepper;
    this.priceText = priceText;
    this.mrpText = mrpText;
    this.discountText = discountText;
    this.weightText = weightText;
    this.innerLayout = innerLayout;
    this.secondaryButtonStub = secondaryButtonStub;
  }

  /**
   * The root is the strip view class, so the binding and the custom view share one object.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

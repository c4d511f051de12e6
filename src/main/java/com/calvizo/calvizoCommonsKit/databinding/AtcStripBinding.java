package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Same strip as the 3D variant but without the container, inner layout and button stubs; root is
 * the strip view.
 */
public final class AtcStripBinding implements ViewBinding {
  @NonNull
  public final ProductAtcStripView rootView;
  @NonNull
  public final CustomStripViewStub customStrip;
  @NonNull
  public final View divider;
  @NonNull
  public final ZButton button;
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

  /**
   * Fourteen required views in field order; five are text views, so the order must be kept.
   */
  public AtcStripBinding(
      @NonNull ProductAtcStripView rootView,
      @NonNull CustomStripViewStub customStrip,
      @NonNull View divider,
      @NonNull ZButton button,
      @NonNull ZTextView titleText,
      @NonNull ZTextView subtitleText,
      @NonNull NotifyMe3DViewStub notifyMeStub,
      @NonNull View separator,
      @NonNull Group group,
      @NonNull Stepper3D stepper,
      @NonNull ZTextView priceText,
      @NonNull ZTextView mrpText,
      @NonNull ZTextView discountText,
      @NonNull ZTextView weightText
  ) {
    this.rootView = rootView;
    this.customStrip = customStrip;
    this.divider = divider;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.notifyMeStub = notifyMeStub;
    this.separator = separator;
    // Constraint group controlling visibility of its referenced views only.
    this.group = group;
    this.stepper = stepper;
    this.priceText = priceText;
    this.mrpText = mrpText;
    this.discountText = discountText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

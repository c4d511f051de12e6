/*
 * Holds references to the views of a 3D stepper item: a ConstraintLayout root, a container, a
 * check box, a media view, a badge view, a text and its stub, and stubs for the stepper and
 * notify-me. Unlike the other bindings here, it has no inflate or bind. A caller that already has
 * these views builds it with the constructor and reads them through the fields or getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.Stepper3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Binding for the 3D stepper item. Both calvizoTextStub and the inflated-type calvizoText are
 * kept, as separate views; stepper and notify-me are held only as stubs, so their content views
 * are not referenced here.
 */
public final class Stepper3DItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CalvizoTextViewStub calvizoTextStub;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CalvizoTextView calvizoText;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final OverlayBadgeView badgeView;

  @NonNull
  public final NotifyMe3DViewStub notifyMeStub;

  @NonNull
  public final Stepper3DViewStub stepperStub;

  /**
   * Nothing checks the arguments against a layout or each other; they are stored as given. Their
   * order differs from the field order, with checkBox first after the root and calvizoText last.
   */
  public Stepper3DItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CheckBox checkBox, @NonNull ConstraintLayout container, @NonNull BMediaView mediaView,
                               @NonNull NotifyMe3DViewStub notifyMeStub, @NonNull OverlayBadgeView badgeView,
                               @NonNull Stepper3DViewStub stepperStub, @NonNull CalvizoTextViewStub calvizoTextStub, @NonNull CalvizoTextView calvizoText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.mediaView = mediaView;
    this.notifyMeStub = notifyMeStub;
    this.badgeView = badgeView;
    this.stepperStub = stepperStub;
    this.calvizoTextStub = calvizoTextStub;
    this.calvizoText = calvizoText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the constructor's root as View, which is what the ViewBinding interface asks for.
    return rootView;
  }
}

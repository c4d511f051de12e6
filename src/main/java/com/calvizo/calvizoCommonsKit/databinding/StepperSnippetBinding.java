package com.calvizo.calvizoCommonsKit.databinding;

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

  /**
   * The constructor's parameter order differs from the field order: Group and ViewStub come second
   * and third. A call written in field order would fail to compile only where the types differ.
   */
  public StepperSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull Group stub,
      @NonNull ViewStub tag3, @NonNull BShapeableImageView bmImage,
      @NonNull FrameLayout bmVDivider, @NonNull View bmStub, @NonNull ZTextView priceAfter,
      @NonNull ZTextView priceBefore, @NonNull Stepper stepperSnippetAtc,
      @NonNull ZTextView subtitle, @NonNull ZTextView tag1, @NonNull ZTextView title) {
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
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

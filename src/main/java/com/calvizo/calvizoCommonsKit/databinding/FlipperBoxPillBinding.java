package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetVH;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the box pill view holder. It holds a flipper with five numbered text views
 * plus title, subtitle and image stubs.
 */
public final class FlipperBoxPillBinding implements ViewBinding {
  @NonNull
  public final BoxPillSnippetVH rootView;

  @NonNull
  public final View boxDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlipperView flipper;

  @NonNull
  public final ZRoundedImageView iconImage;

  @NonNull
  public final BShapeableImageViewStub imageStub;

  @NonNull
  public final View separator;

  @NonNull
  public final CalvizoTextViewStub subtitleStub;

  @NonNull
  public final ZTextView textFive;

  @NonNull
  public final ZTextView textFour;

  @NonNull
  public final ZTextView textOne;

  @NonNull
  public final ZTextView textThree;

  @NonNull
  public final ZTextView textTwo;

  @NonNull
  public final CalvizoTextViewStub titleStub;

  /**
   * Arguments follow neither field order nor name order: the stubs come first, and separator sits
   * between textOne and textTwo. titleStub and subtitleStub share a type, as do the five text
   * views and the two plain Views, so a misordered call still compiles.
   */
  public FlipperBoxPillBinding(@NonNull BoxPillSnippetVH rootView,
      @NonNull BShapeableImageViewStub imageStub, @NonNull CalvizoTextViewStub subtitleStub,
      @NonNull CalvizoTextViewStub titleStub, @NonNull ConstraintLayout container,
      @NonNull ZRoundedImageView iconImage, @NonNull View boxDivider,
      @NonNull FlipperView flipper, @NonNull ZTextView textOne, @NonNull View separator,
      @NonNull ZTextView textTwo, @NonNull ZTextView textThree, @NonNull ZTextView textFour,
      @NonNull ZTextView textFive) {
    this.rootView = rootView;
    this.boxDivider = boxDivider;
    this.container = container;
    this.flipper = flipper;
    this.iconImage = iconImage;
    this.imageStub = imageStub;
    this.separator = separator;
    this.subtitleStub = subtitleStub;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleStub = titleStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

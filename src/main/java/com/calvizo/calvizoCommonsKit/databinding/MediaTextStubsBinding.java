package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

/**
 * Root is a plain View, unlike most bindings here, so no layout-specific method can be called on
 * it without a cast.
 */
public final class MediaTextStubsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ZTextViewStub detailStubOne;

  @NonNull
  public final ZTextViewStub detailStubThree;

  @NonNull
  public final ZTextViewStub detailStubTwo;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final View spacerTop;

  @NonNull
  public final ZTextViewStub subtitleStub;

  @NonNull
  public final ZTextViewStub titleStub;

  /**
   * Five ZTextViewStub arguments share one type, and detailStubTwo comes after the spacers, out of
   * its numbered order; the compiler cannot catch a mix-up.
   */
  public MediaTextStubsBinding(@NonNull View rootView, @NonNull ZTextViewStub detailStubOne,
      @NonNull ZTextViewStub detailStubThree, @NonNull BMediaView mediaView,
      @NonNull View spacerBottom, @NonNull View spacerTop, @NonNull ZTextViewStub detailStubTwo,
      @NonNull ZTextViewStub subtitleStub, @NonNull ZTextViewStub titleStub) {
    this.rootView = rootView;
    this.detailStubOne = detailStubOne;
    this.detailStubThree = detailStubThree;
    this.detailStubTwo = detailStubTwo;
    this.mediaView = mediaView;
    this.spacerBottom = spacerBottom;
    this.spacerTop = spacerTop;
    this.subtitleStub = subtitleStub;
    this.titleStub = titleStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

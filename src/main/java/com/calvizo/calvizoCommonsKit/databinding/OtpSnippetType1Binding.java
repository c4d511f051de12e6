package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.otpCustomView.OtpCustomView;
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextPinSnippetType1.BTextOtpSnippetType1VH;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the OTP snippet view holder view itself. It has no bind or inflate method,
 * so callers must pass already-found views to the constructor.
 */
public final class OtpSnippetType1Binding implements ViewBinding {
  @NonNull
  public final BTextOtpSnippetType1VH rootView;

  @NonNull
  public final OtpCustomView otpView;

  @NonNull
  public final ZTextView label;

  /**
   * Arguments follow field order, with otpView before label.
   */
  public OtpSnippetType1Binding(@NonNull BTextOtpSnippetType1VH rootView,
      @NonNull OtpCustomView otpView, @NonNull ZTextView label) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

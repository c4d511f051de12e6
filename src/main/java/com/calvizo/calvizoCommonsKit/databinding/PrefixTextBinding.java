/*
 * Wraps a ConstraintLayout as a ViewBinding whose getRoot returns it; it has no inflate or bind,
 * so its constructor is the one way to build it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.PrefixMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PrefixTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is stored, so the root is the one view this binding hands back.
   */
  public PrefixTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prefixImage,
      @NonNull CalvizoIconViewStub prefixImageStub, @NonNull CalvizoTextView prefixIcon,
      @NonNull ZTextView prefixText, @NonNull PrefixMediaTextViewStub prefixTextLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

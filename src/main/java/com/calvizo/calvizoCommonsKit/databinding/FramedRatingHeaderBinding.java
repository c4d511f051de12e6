package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the header included by the framed rating layout. The including binding only
 * holds and shows it as a whole, so the binding carries its root.
 */
public final class FramedRatingHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private FramedRatingHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FramedRatingHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FramedRatingHeaderBinding(rootView);
  }
}

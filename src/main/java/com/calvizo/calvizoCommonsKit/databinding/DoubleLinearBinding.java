package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds two nested LinearLayouts: the root and a bottom layout.
 */
public final class DoubleLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomlayout;

  public DoubleLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomlayout) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

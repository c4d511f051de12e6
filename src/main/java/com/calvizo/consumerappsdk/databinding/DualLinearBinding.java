package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root holding a second LinearLayout. The two fields share a type.
 */
public final class DualLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout second;

  public DualLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout second) {
    this.rootView = rootView;
    this.second = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

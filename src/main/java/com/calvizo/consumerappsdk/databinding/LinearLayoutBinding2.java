/*
 * Wraps a LinearLayout root with no child references, so callers reach its children only through
 * the root. getRoot returns the stored layout.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public LinearLayoutBinding2(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}

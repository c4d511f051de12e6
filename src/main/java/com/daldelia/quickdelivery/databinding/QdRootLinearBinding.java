/*
 * Wraps a single LinearLayout as a binding with no child fields; rootView and getRoot give the
 * same view. QdCartSheetBinding holds one of these as its header.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QdRootLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public QdRootLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Wraps a layout that consists of a single FrameLayout root, with no child views exposed.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Only the root is stored, and getRoot returns it unchanged.
   */
  public FrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

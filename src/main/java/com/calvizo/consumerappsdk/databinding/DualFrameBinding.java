/*
 * Binds a FrameLayout root with one inner FrameLayout called leftFrame. Both references are stored
 * as passed, and getRoot returns the outer frame.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  public DualFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout leftFrame) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

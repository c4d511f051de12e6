package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the subtitle row included by the menu item layout (header, footer and action
 * rows). The including binding only holds and shows each row as a whole, so the binding carries
 * its root.
 */
public final class SubtitleRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private SubtitleRowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SubtitleRowBinding(rootView);
  }
}

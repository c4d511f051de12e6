package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout included by the media button text layout (its badge, header, icon and tag
 * views). The including binding only holds and shows each one as a whole, so the binding carries
 * its root.
 */
public final class IncludeLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private IncludeLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeLayoutBinding(rootView);
  }
}

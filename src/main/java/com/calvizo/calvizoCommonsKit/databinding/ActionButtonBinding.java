package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an included action button layout. Its including bindings (badges, button
 * strips, product cards) only hold and show it as a whole, so the binding carries its root.
 */
public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private ActionButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActionButtonBinding(rootView);
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.b_2;

import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Binding that keeps only the root FrameLayout, although bind requires a close button inside it.
 */
public final class CloseButtonFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CloseButtonFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout, or the cast at the return throws ClassCastException once the
   * close button is found.
   */
  @NonNull
  public static CloseButtonFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close button is only required to be present; it is not kept in the binding.
      id = R.id.closeButton;
      ZIconFontTextView closeButton = (ZIconFontTextView) b_2.a(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      return new CloseButtonFrameBinding((FrameLayout) rootView);
    }
    // Reached only when the close button lookup returned null. The resource name of
    // R.id.closeButton goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

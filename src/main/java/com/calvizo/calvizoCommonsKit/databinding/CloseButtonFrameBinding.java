package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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
      ZIconFontTextView closeButton = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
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

  @NonNull
  public static CloseButtonFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CloseButtonFrameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CloseButtonFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_button_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

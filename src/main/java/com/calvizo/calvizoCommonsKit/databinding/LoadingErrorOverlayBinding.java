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
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

/**
 * Binding for a layout whose root is itself a LoadingErrorOverlay. It keeps only the root and its
 * frame container.
 */
public final class LoadingErrorOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LoadingErrorOverlay rootView;

    public LoadingErrorOverlayBinding(@NonNull LoadingErrorOverlay rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot returns the custom overlay view, so callers that need its own methods can use
        // the field instead of casting.
        return this.rootView;
    }

  @NonNull
  public static LoadingErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LoadingErrorOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the LoadingErrorOverlay itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.loading_error_overlay, parent);
    return bind(parent);
  }

  /**
   * Makes a new LoadingErrorOverlay, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static LoadingErrorOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new LoadingErrorOverlay(inflater.getContext());
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LoadingErrorOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      return new LoadingErrorOverlayBinding((LoadingErrorOverlay) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three views of an inflated web view screen. bind looks up each
 * required id among the root's descendants in a fixed order and stops at the first one absent;
 * when all three are found it passes them to the constructor, and getRoot returns the same root
 * that was searched.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.webview.views.ZomatoWebView;

/**
 * Binding for the web view screen (layout fragment_base_web_view): the content container, the web
 * view and the loader and error overlay above it.
 */
public final class FragmentBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final BaseNitroOverlay<?> nitroOverlay;

  @NonNull
  public final ZomatoWebView zomatoWebView;

  /**
   * The constructor is public and checks nothing at runtime, so code that builds it directly must
   * pass views that are not null.
   */
  public FragmentBaseWebViewBinding(@NonNull View rootView, @NonNull ConstraintLayout containerRoot,
      @NonNull BaseNitroOverlay<?> nitroOverlay, @NonNull ZomatoWebView zomatoWebView) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.nitroOverlay = nitroOverlay;
    this.zomatoWebView = zomatoWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated web view screen; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentBaseWebViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block and falls to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.container_root;
      ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) break missingId;
      id = R.id.nitro_overlay;
      BaseNitroOverlay<?> nitroOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nitroOverlay == null) break missingId;
      id = R.id.zomato_web_view;
      ZomatoWebView zomatoWebView = ViewBindings.findChildViewById(rootView, id);
      if (zomatoWebView == null) break missingId;
      return new FragmentBaseWebViewBinding(rootView, containerRoot, nitroOverlay, zomatoWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the web_view_page layout: a ConstraintLayout root holding a LoadingErrorOverlay, a
 * SwipeRefreshLayout and a WebView. inflate builds the tree unattached, optionally adds it to a
 * parent, then calls bind. bind looks up the three ids in a fixed order and either builds the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

public final class WebViewPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  public WebViewPageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LoadingErrorOverlay loadingOverlay, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.loadingOverlay = loadingOverlay;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes give no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the page's root rather than parent.
    View root = inflater.inflate(R.layout.web_view_page, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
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
  public static WebViewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_overlay;
      LoadingErrorOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The lookup searches the whole subtree below the root, so web_view is found whether it sits
      // directly under the root or inside refresh_layout.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout is the last step, after all three children are found.
      return new WebViewPageBinding((ConstraintLayout) rootView, loadingOverlay, refreshLayout, webView);
    }
    // The message names the first missing id; for example, if refresh_layout is absent it is named
    // and web_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

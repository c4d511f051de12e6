package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

/**
 * Binding for a page with a web view inside a pull-to-refresh layout and a loading or error
 * overlay.
 */
public final class WebViewPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  /**
   * Each parameter has a distinct type, so a wrong argument order fails to compile rather than
   * binding the wrong view.
   */
  public WebViewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorOverlay loadingOverlay, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull WebView webView) {
    this.rootLayout = rootView;
    this.loadingOverlay = loadingOverlay;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}

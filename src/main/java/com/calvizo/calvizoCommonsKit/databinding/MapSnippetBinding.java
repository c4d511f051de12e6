package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.base.gms.BMapView;
import com.calvizo.calvizoCommonsKit.ui.snippets.mapSnippet.MapSnippetVH;

/**
 * Binds the map snippet. The map view is taken by the constructor but not stored, so callers reach
 * only the root and content.
 */
public final class MapSnippetBinding implements ViewBinding {
  @NonNull
  public final MapSnippetVH rootView;

  @NonNull
  public final View content;

  public MapSnippetBinding(@NonNull MapSnippetVH rootView, @NonNull BMapView map,
      @NonNull View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Binds an already built MapSnippetVH to its map, content and overlay children. There is no
 * inflate, so callers pass an existing root to bind. bind checks the three ids in turn and throws
 * a NullPointerException naming the first one missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.base.gms.BMapView;
import com.calvizo.calvizoCommonsKit.ui.snippets.mapSnippet.MapSnippetVH;

public final class MapSnippetBinding implements ViewBinding {
  @NonNull
  public final MapSnippetVH rootView;

  @NonNull
  public final View content;

  @NonNull
  public final BMapView map;

  @NonNull
  public final View overlay;

  /**
   * Parameter order is map, then content, then overlay, which differs from the field order.
   * content and overlay are both plain Views, so swapping them still compiles.
   */
  public MapSnippetBinding(@NonNull MapSnippetVH rootView, @NonNull BMapView map,
      @NonNull View content,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.content = content;
    this.map = map;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static MapSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map;
      BMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // Arguments follow the constructor's order, with map before content; the cast requires the
      // root to be a MapSnippetVH.
      return new MapSnippetBinding((MapSnippetVH) rootView, map, content, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four corner images of a grid layout whose root is a VerticalGroupImageGrid. inflate
 * merges the layout's children straight into a grid the caller supplies, then hands that grid to
 * bind. bind finds each corner by id and wraps the grid and the four images in one holder. There
 * is no inflate without a parent, because a merge layout needs an existing parent to receive its
 * children.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.VerticalGroupImageGrid;

public final class ImageGridBinding2 implements ViewBinding {
  @NonNull
  public final VerticalGroupImageGrid rootView;

  @NonNull
  public final BShapeableImageView bottomLeftImage;

  @NonNull
  public final BShapeableImageView bottomRightImage;

  @NonNull
  public final BShapeableImageView topLeftImage;

  @NonNull
  public final BShapeableImageView topRightImage;

  public ImageGridBinding2(@NonNull VerticalGroupImageGrid rootView,
      @NonNull BShapeableImageView bottomLeftImage, @NonNull BShapeableImageView bottomRightImage,
      @NonNull BShapeableImageView topLeftImage, @NonNull BShapeableImageView topRightImage) {
    this.rootView = rootView;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge whose children go straight into the given grid, which becomes the root.
   */
  @NonNull
  public static ImageGridBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here, with the argument name as the message,
    // before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, the inflater adds the merged children to parent. So
    // parent itself must be the VerticalGroupImageGrid that bind later casts.
    inflater.inflate(R.layout.image_grid_2, parent);
    return bind(parent);
  }

  /**
   * Looks up the four corner images; the first one missing ends the lookup and its resource name
   * is reported.
   */
  @NonNull
  public static ImageGridBinding2 bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the code after the labelled block can name the exact view
    // that was absent.
    int id;
    missingId: {
      id = R.id.bottom_left_image;
      BShapeableImageView bottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImage == null) {
        break missingId;
      }

      id = R.id.bottom_right_image;
      BShapeableImageView bottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImage == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      BShapeableImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.top_right_image;
      BShapeableImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a VerticalGroupImageGrid, even when
      // all four children are found.
      return new ImageGridBinding2((VerticalGroupImageGrid) rootView, bottomLeftImage, bottomRightImage, topLeftImage, topRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the shape_image_text layout, a ConstraintLayout with an image container, a
 * shaped image, a title and a subtitle. Every inflate overload ends in bind, which looks up the
 * four children in order and throws, naming the first one it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ShapeImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BShapeableImageView image;

  /**
   * imageContainer and image are found separately from the root, and the binding does not rely on
   * image sitting inside the container.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView subtitleText;

  /**
   * The parameters follow bind's lookup order, container before image, while the fields declare
   * image first.
   */
  public ShapeImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imageContainer,
                                @NonNull BShapeableImageView image, @NonNull ZTextView titleText,
                                @NonNull ZTextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, a standalone root with no parent is returned.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ShapeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_image_text, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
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
  public static ShapeImageTextBinding bind(@NonNull View rootView) {
    // The order is image_container, image, title_text, subtitle_text; for example, a layout
    // lacking both title_text and subtitle_text reports title_text.
    int id;
    missingId: {
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast, and a different root type throws
      // ClassCastException even when all four children exist.
      return new ShapeImageTextBinding((ConstraintLayout) rootView, imageContainer, image, titleText, subtitleText);
    }
    // This line is reached only through break missingId, so id is always one of the four ids
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

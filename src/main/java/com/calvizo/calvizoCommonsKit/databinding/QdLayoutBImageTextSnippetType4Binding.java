/*
 * Gives typed access to the four image views of one inflated snippet layout, two held as
 * BShapeableImageView and two as ZRoundedImageView. The inflate overloads end in bind, which
 * resolves the images by id in a fixed order and throws on the first one absent. The public
 * constructor builds an instance from views passed directly, with no lookup.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Binding of the qd_layout_b_image_text_snippet_type4 layout, with the views that BImageTextSnippetType4VH reads.
 */
public final class QdLayoutBImageTextSnippetType4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BShapeableImageView bgImage;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final BShapeableImageView rightImage;

  @NonNull
  public final ZRoundedImageView bgLeftImg;

  /**
   * Arguments are stored as given with no lookup, so a caller using this instead of bind decides
   * which views the fields point to.
   */
  public QdLayoutBImageTextSnippetType4Binding(@NonNull View rootView,
      @NonNull BShapeableImageView bgImage,
      @NonNull ZRoundedImageView leftImage,
      @NonNull BShapeableImageView rightImage,
      @NonNull ZRoundedImageView bgLeftImg) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bgLeftImg = bgLeftImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutBImageTextSnippetType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root has no parent layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdLayoutBImageTextSnippetType4Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdLayoutBImageTextSnippetType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_layout_b_image_text_snippet_type4, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the two-argument overload
      // guarantees that by requiring a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdLayoutBImageTextSnippetType4Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the image that was not found.
    int id;
    missingId: {
      id = R.id.bg_image;
      BShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.left_image;
      // If the view at left_image is not a ZRoundedImageView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      BShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.bg_left_img;
      ZRoundedImageView bgLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (bgLeftImg == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed, so every field is non-null.
      return new QdLayoutBImageTextSnippetType4Binding(rootView, bgImage, leftImage, rightImage, bgLeftImg);
    }
    // Example: with bg_image, left_image and right_image found but bg_left_img absent, id is
    // R.id.bg_left_img and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shapeable_image_pair layout: a ConstraintLayout root with two BShapeableImageView
 * images, an overlay view, and title and subtitle texts. Every inflate overload ends in the
 * three-argument form, which inflates detached, adds the root to the parent on request and calls
 * bind. bind finds the five children in alphabetical id order (image, overlay, secondary_image,
 * subtitle_text, title_text) and throws naming the first one missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ShapeableImagePairBinding implements ViewBinding {
    /**
     * Root and value of getRoot, typed as ConstraintLayout because bind casts the root to it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * image and secondaryImage share a type, as do subtitleText and titleText, so only their ids
     * and constructor positions keep them apart.
     */
    @NonNull
    public final BShapeableImageView image;

    /**
     * Bound as a plain View, so any view class under overlay passes the lookup.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final BShapeableImageView secondaryImage;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final ZTextView titleText;

    /**
     * Parameters follow the alphabetical field order bind uses; swapping two same-typed arguments
     * compiles and binds the wrong view.
     */
    public ShapeableImagePairBinding(@NonNull ConstraintLayout rootView, @NonNull BShapeableImageView image, @NonNull View overlay, @NonNull BShapeableImageView secondaryImage, @NonNull ZTextView subtitleText, @NonNull ZTextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.overlay = overlay;
        this.secondaryImage = secondaryImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ShapeableImagePairBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied; the caller must give
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ShapeableImagePairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the delegate calls parent.addView.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ShapeableImagePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the layout root for bind; an attached one would return parent.
    View root = inflater.inflate(R.layout.shapeable_image_pair, parent, false);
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
  public static ShapeableImagePairBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the missing child.
    int id;
    missingId: {
      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      BShapeableImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Only reached when all five children exist; the cast is the only check that the root is a
      // ConstraintLayout.
      return new ShapeableImagePairBinding((ConstraintLayout) rootView, image, overlay, secondaryImage, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

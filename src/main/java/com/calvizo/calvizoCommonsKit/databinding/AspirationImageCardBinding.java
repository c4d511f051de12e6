/*
 * Holds typed references to the views of the aspiration_image_card layout, whose root is an
 * AspirationImageCardV2Vh. Every inflate overload ends in the three-argument one, which inflates
 * the layout detached, adds the root to the parent only when asked, and then calls bind. bind
 * finds the six children by id and builds the binding only when all of them are present. The
 * fields are final and set once in the constructor, so a binding keeps pointing at the view tree
 * it was built from.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.AspirationImageCardV2Vh;

public final class AspirationImageCardBinding implements ViewBinding {
  /**
   * This is the view getRoot returns; bind casts whatever view it is given to this type, so
   * binding any other root type throws ClassCastException.
   */
  @NonNull
  public final AspirationImageCardV2Vh rootView;
  @NonNull
  public final CalvizoTextView titleText;
  @NonNull
  public final FlipperView flipperView;
  @NonNull
  public final BShapeableImageView shapeableImage;
  @NonNull
  public final CalvizoTextView subtitleText;
  @NonNull
  public final CalvizoTextView priceText;

  @NonNull
  public final ZRoundedImageView image;

  public AspirationImageCardBinding(
      @NonNull AspirationImageCardV2Vh rootView,
      @NonNull CalvizoTextView titleText,
      @NonNull FlipperView flipperView,
      @NonNull BShapeableImageView shapeableImage,
      @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView priceText,
      @NonNull ZRoundedImageView image) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.flipperView = flipperView;
    this.shapeableImage = shapeableImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AspirationImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the root unattached and without layout params
    // generated by a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AspirationImageCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static AspirationImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aspiration_image_card, parent, false);
    // parent is nullable in the signature, but when attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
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
  public static AspirationImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if both title_text and image are
      // absent, the exception names title_text, because it is looked up first.
      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.flipper_view;
      FlipperView flipperView = ViewBindings.findChildViewById(rootView, id);
      if (flipperView == null) {
        break missingId;
      }

      id = R.id.shapeable_image;
      BShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CalvizoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      CalvizoTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // The cast runs only after all six children are found, so a root that is missing a child is
      // reported as a missing id, not as a wrong root type.
      return new AspirationImageCardBinding((AspirationImageCardV2Vh) rootView, titleText, flipperView, shapeableImage, subtitleText, priceText, image);
    }
    // Reached only through a break, so id still holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

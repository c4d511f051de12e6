/*
 * Binds a layout whose root is a VariantInfoView to a CalvizoTextView and three
 * BShapeableImageView fields. inflate inflates against an optional parent without attaching, adds
 * the root when asked and passes it to bind. bind finds title_text, image1, image2 and image3 in
 * that order and either builds the binding or throws with the name of the first absent id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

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
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.VariantInfoView;

public final class VariantInfoBinding implements ViewBinding {
  @NonNull
  public final VariantInfoView rootView;

  @NonNull
  public final CalvizoTextView titleText;

  /**
   * image1, image2 and image3 share one type, so swapping their ids in the layout binds without
   * error but fills the wrong fields.
   */
  @NonNull
  public final BShapeableImageView image1;

  @NonNull
  public final BShapeableImageView image2;

  @NonNull
  public final BShapeableImageView image3;

  public VariantInfoBinding(@NonNull VariantInfoView rootView,
      @NonNull CalvizoTextView titleText, @NonNull BShapeableImageView image1,
      @NonNull BShapeableImageView image2, @NonNull BShapeableImageView image3) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static VariantInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static VariantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.variant_info, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after addView, so a missing-id exception leaves the root already attached.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static VariantInfoBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.title_text;
      // A view at R.id.title_text that is not a CalvizoTextView throws ClassCastException rather
      // than breaking out.
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image1;
      BShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      BShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      BShapeableImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a VariantInfoView and runs only after all
      // four lookups succeed.
      return new VariantInfoBinding((VariantInfoView) rootView, titleText, image1, image2, image3);
    }
    // Example: if image2 and image3 are both absent, the third lookup breaks out first, so only
    // image2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

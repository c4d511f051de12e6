package com.calvizo.calvizoCommonsKit.databinding;

import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ImageTagViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Binding whose root is the HorizontalGroupImageGrid itself. Of the eight views passed in, only
 * the text stub is exposed as a field.
 */
public final class ImageGridBinding implements ViewBinding {
    @NonNull
    public final HorizontalGroupImageGrid rootView;
    @NonNull
    public final CalvizoTextViewStub textStub;

  @NonNull
  public final BShapeableImageView image1;

  @NonNull
  public final BShapeableImageView image2;

  @NonNull
  public final BShapeableImageView image3;

  @NonNull
  public final ZRoundedImageView image4;

  @NonNull
  public final ZRoundedImageView image5;

  @NonNull
  public final ZRoundedImageView image6;

  @NonNull
  public final ZRoundedImageView imagesTextTag;

    // Only the root and the text stub are kept; the image tag views are accepted but not stored.
    public ImageGridBinding(@NonNull HorizontalGroupImageGrid rootView, @NonNull ImageTagView firstImageTag, @NonNull ImageTagView secondImageTag, @NonNull ImageTagViewStub firstImageTagStub, @NonNull ImageTagView thirdImageTag, @NonNull ImageTagView fourthImageTag, @NonNull ImageTagViewStub secondImageTagStub, @NonNull CalvizoTextViewStub textStub,
      @NonNull BShapeableImageView image1,
      @NonNull BShapeableImageView image2,
      @NonNull BShapeableImageView image3,
      @NonNull ZRoundedImageView image4,
      @NonNull ZRoundedImageView image5,
      @NonNull ZRoundedImageView image6,
      @NonNull ZRoundedImageView imagesTextTag) {
        this.rootView = rootView;
        this.textStub = textStub;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.imagesTextTag = imagesTextTag;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the grid root; the image tags are reached through the grid, not through this
        // binding.
        return this.rootView;
    }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_image_tag;
      ImageTagView firstImageTag = ViewBindings.findChildViewById(rootView, id);
      if (firstImageTag == null) {
        break missingId;
      }

      id = R.id.second_image_tag;
      ImageTagView secondImageTag = ViewBindings.findChildViewById(rootView, id);
      if (secondImageTag == null) {
        break missingId;
      }

      id = R.id.first_image_tag_stub;
      ImageTagViewStub firstImageTagStub = ViewBindings.findChildViewById(rootView, id);
      if (firstImageTagStub == null) {
        break missingId;
      }

      id = R.id.third_image_tag;
      ImageTagView thirdImageTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageTag == null) {
        break missingId;
      }

      id = R.id.fourth_image_tag;
      ImageTagView fourthImageTag = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageTag == null) {
        break missingId;
      }

      id = R.id.second_image_tag_stub;
      ImageTagViewStub secondImageTagStub = ViewBindings.findChildViewById(rootView, id);
      if (secondImageTagStub == null) {
        break missingId;
      }

      id = R.id.text_stub;
      CalvizoTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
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

      id = R.id.image4;
      ZRoundedImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ZRoundedImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ZRoundedImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.images_text_tag;
      ZRoundedImageView imagesTextTag = ViewBindings.findChildViewById(rootView, id);
      if (imagesTextTag == null) {
        break missingId;
      }
      return new ImageGridBinding((HorizontalGroupImageGrid) rootView, firstImageTag, secondImageTag, firstImageTagStub, thirdImageTag, fourthImageTag, secondImageTagStub, textStub, image1, image2, image3, image4, image5, image6, imagesTextTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

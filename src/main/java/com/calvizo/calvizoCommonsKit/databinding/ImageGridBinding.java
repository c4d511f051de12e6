/*
 * Wraps an existing HorizontalGroupImageGrid and seven of its descendants in typed fields. There
 * is no inflate method, so the grid must already be built, and the view is handed to bind. bind
 * resolves the children by id in a fixed order: first_image_tag, second_image_tag and
 * first_image_tag_stub, then the third, fourth and second stub, and the text stub last. Only after
 * all seven are found does it cast the root and build the binding. A missing child raises a
 * NullPointerException naming its id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ImageTagViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Binding whose root is the HorizontalGroupImageGrid itself: two rows of two image tags and an
 * image tag stub each, and the text stub below them.
 */
public final class ImageGridBinding implements ViewBinding {
    /**
     * getRoot returns this custom grid view itself rather than a generic container, so callers can
     * cast it back without checks.
     */
    @NonNull
    public final HorizontalGroupImageGrid rootView;
    @NonNull
    public final ImageTagView firstImageTag;
    @NonNull
    public final ImageTagView secondImageTag;
    @NonNull
    public final ImageTagViewStub firstImageTagStub;
    @NonNull
    public final ImageTagView thirdImageTag;
    @NonNull
    public final ImageTagView fourthImageTag;
    @NonNull
    public final ImageTagViewStub secondImageTagStub;
    @NonNull
    public final CalvizoTextViewStub textStub;

    /**
     * The four ImageTagView and two ImageTagViewStub parameters must follow bind's order: first,
     * second, first stub, third, fourth, second stub. Swapping two of the same type still
     * compiles.
     */
    public ImageGridBinding(@NonNull HorizontalGroupImageGrid rootView, @NonNull ImageTagView firstImageTag, @NonNull ImageTagView secondImageTag, @NonNull ImageTagViewStub firstImageTagStub, @NonNull ImageTagView thirdImageTag, @NonNull ImageTagView fourthImageTag, @NonNull ImageTagViewStub secondImageTagStub, @NonNull CalvizoTextViewStub textStub) {
        this.rootView = rootView;
        this.firstImageTag = firstImageTag;
        this.secondImageTag = secondImageTag;
        this.firstImageTagStub = firstImageTagStub;
        this.thirdImageTag = thirdImageTag;
        this.fourthImageTag = fourthImageTag;
        this.secondImageTagStub = secondImageTagStub;
        this.textStub = textStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // For example, if first_image_tag and text_stub are both missing, the message names
      // first_image_tag, because it is checked first and ends the chain.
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
      // The cast runs only after all seven children are found. A root of another ViewGroup type
      // fails here with ClassCastException.
      return new ImageGridBinding((HorizontalGroupImageGrid) rootView, firstImageTag, secondImageTag, firstImageTagStub, thirdImageTag, fourthImageTag, secondImageTagStub, textStub);
    }
    // Builds the message from the resource name of the id that failed, not from its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

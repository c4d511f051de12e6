/*
 * Binds the image_row layout: a ConstraintLayout root with an icon view, a content container,
 * three BShapeableImageView slots, the image and offer_text stubs and a title. The no-parent and
 * parent-only inflate overloads delegate to the three-argument one, which inflates image_row and
 * passes the root to bind. bind resolves the eight children in a fixed order and feeds them
 * positionally to the constructor, so that order and the constructor's parameter order must stay
 * in step. A missing id throws a NullPointerException naming it.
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
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalvizoIconView iconText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BShapeableImageView imageFirst;

  @NonNull
  public final BShapeableImageView imageSecond;

  @NonNull
  public final BShapeableImageView imageThird;

  @NonNull
  public final BShapeableImageViewStub image;

  @NonNull
  public final ZTextViewStub offerText;

  @NonNull
  public final CalvizoTextView title;

  /**
   * imageFirst, imageSecond and imageThird share a type, so swapping two of them at a call site
   * compiles and binds the wrong views.
   */
  public ImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoIconView iconText, @NonNull ConstraintLayout content,
      @NonNull BShapeableImageView imageFirst, @NonNull BShapeableImageView imageSecond,
      @NonNull BShapeableImageView imageThird, @NonNull BShapeableImageViewStub image,
      @NonNull ZTextViewStub offerText, @NonNull CalvizoTextView title) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.content = content;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.image = image;
    this.offerText = offerText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to produce params for, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.image_row, parent, false);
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
  public static ImageRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and a break carries it to the message. For example,
    // if image_first, image_second and image_third are found but R.id.image is not, the error
    // names image's resource, and offer_text and title are never searched.
    int id;
    missingId: {
      id = R.id.icon_text;
      CalvizoIconView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_first;
      BShapeableImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      BShapeableImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      BShapeableImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageViewStub image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.offer_text;
      ZTextViewStub offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // image_row's root is not a ConstraintLayout.
      return new ImageRowBinding((ConstraintLayout) rootView, iconText, content, imageFirst, imageSecond, imageThird, image, offerText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the bshapeable_image layout, whose root must be a ConstraintLayout, to final
 * fields. Every inflate overload ends in the three-argument one. That overload inflates the layout
 * detached, adds it to a parent when asked, and hands the root to bind. bind finds the six
 * required children by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find. The fields are set once in the constructor and never change
 * afterwards.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds only final view references, so a layout inflated again needs a new binding from bind.
 */
public final class BShapeableImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLottieAnimationViewStub animation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final ZTextViewStub textStub;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final ZTextView subtitleText;

  /**
   * Parameter order differs from field order and must match the argument order in bind.
   * contentLayout shares the ConstraintLayout type with rootView, so swapping the two would
   * compile but point the fields at the wrong views.
   */
  public BShapeableImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull BShapeableImageView image,
      @NonNull BLottieAnimationViewStub animation, @NonNull ZTextViewStub textStub,
      @NonNull CalvizoTextView titleText, @NonNull ZTextView subtitleText) {
    this.rootView = rootView;
    this.animation = animation;
    this.contentLayout = contentLayout;
    this.image = image;
    this.textStub = textStub;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BShapeableImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with nothing to generate layout params from, and it
    // is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BShapeableImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static BShapeableImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bshapeable_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BShapeableImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it still holds the id that failed.
      id = R.id.content_layout;
      // findChildViewById searches the root's descendants, not the root itself. A view with this
      // id but a different class fails with ClassCastException at the assignment, not with the
      // missing-view error.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.animation;
      BLottieAnimationViewStub animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.text_stub;
      ZTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new BShapeableImageBinding((ConstraintLayout) rootView, contentLayout, image, animation, textStub, titleText, subtitleText);
    }
    // Example: if only R.id.image is absent, the lookup breaks at the second step with id equal to
    // R.id.image. The message then ends with that resource name in package:id/image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

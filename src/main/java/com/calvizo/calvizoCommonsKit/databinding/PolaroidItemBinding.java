/*
 * Binds a ConstraintLayout-rooted layout to two ZTextView fields, a ZRoundedImageView and two
 * frame views, plus a content field that is the root itself. inflate inflates against an optional
 * parent, adds the root when asked and calls bind. bind takes the root as contentLayout, then
 * finds the other five children by id and throws with the name of the first one that is absent.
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
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PolaroidItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root and passes it twice.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound to R.id.bottom_selection_subtext, while titleView comes from
   * R.id.bottom_selection_title; the field names and ids differ.
   */
  @NonNull
  public final ZTextView subtextView;

  @NonNull
  public final ZTextView titleView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final View imageFrame;

  @NonNull
  public final View polaroidFrame;

  public PolaroidItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ZTextView subtextView,
      @NonNull ZTextView titleView, @NonNull ZRoundedImageView image,
      @NonNull View imageFrame, @NonNull View polaroidFrame) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subtextView = subtextView;
    this.titleView = titleView;
    this.image = image;
    this.imageFrame = imageFrame;
    this.polaroidFrame = polaroidFrame;
  }

  @NonNull
  public static PolaroidItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than found by id, so it can never be the missing child; the
      // cast runs before any lookup, so a root that is not a ConstraintLayout fails at once with
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.bottom_selection_subtext;
      // A view of another class at this id throws ClassCastException rather than breaking out.
      ZTextView subtextView = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtextView == null) {
        break missingId;
      }

      id = R.id.bottom_selection_title;
      ZTextView titleView = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_frame;
      // imageFrame and polaroidFrame are typed as plain View, so any widget class at their ids
      // binds.
      View imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.polaroid_frame;
      View polaroidFrame = ViewBindings.findChildViewById(rootView, id);
      if (polaroidFrame == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same view, so changes made through either field
      // reach one ConstraintLayout.
      return new PolaroidItemBinding((ConstraintLayout) rootView, contentLayout, subtextView,
          titleView, image, imageFrame, polaroidFrame);
    }
    // Example: if only image_frame is absent, three lookups pass and the fourth breaks out, so the
    // message names image_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PolaroidItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static PolaroidItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static PolaroidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.polaroid_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}

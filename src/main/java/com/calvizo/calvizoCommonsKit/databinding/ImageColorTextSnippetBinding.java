/*
 * Holds typed references to the views of the image_color_text_snippet layout, so callers reach
 * them without repeated id lookups. Both inflate overloads end in bind, which resolves all nine
 * children in a fixed order and builds the binding only when every one is found. The root is
 * stored as a FrameLayout, so bind requires the layout's root to be one.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the image_color_text_snippet layout, with the views that ImageColorTextVariantSnippet reads.
 */
public final class ImageColorTextSnippetBinding implements ViewBinding {
  /**
   * Typed as FrameLayout rather than View; bind casts the root to this type, which lets getRoot
   * hand callers a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View outerView;

  /**
   * Holds the stub object itself; inflating a ViewStub replaces it in the hierarchy, so this field
   * does not turn into the inflated view.
   */
  @NonNull
  public final ViewStub viewStubImageTag;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final CalvizoTextView tvTitle;

  @NonNull
  public final ZTextView rightTag;

  @NonNull
  public final ZTextView bottomTag;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final View it;

  public ImageColorTextSnippetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull View outerView,
      @NonNull ViewStub viewStubImageTag,
      @NonNull ZRoundedImageView imageView,
      @NonNull CalvizoTextView tvTitle,
      @NonNull ZTextView rightTag,
      @NonNull ZTextView bottomTag,
      @NonNull ImageView overlayImage,
      @NonNull View it) {
    this.rootView = rootView;
    this.container = container;
    this.outerView = outerView;
    this.viewStubImageTag = viewStubImageTag;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.rightTag = rightTag;
    this.bottomTag = bottomTag;
    this.overlayImage = overlayImage;
    this.it = it;
  }

  /**
   * Covariant override: ViewBinding declares View, but callers of this class get the FrameLayout
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageColorTextSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageColorTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageColorTextSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_color_text_snippet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true fails here with a
      // NullPointerException; the two-argument overload always passes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ImageColorTextSnippetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this labelled block with id still set to the view just
    // tried, so the code after the block knows which lookup failed.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.outer_view;
      View outerView = ViewBindings.findChildViewById(rootView, id);
      if (outerView == null) {
        break missingId;
      }

      id = R.id.view_stub_image_tag;
      ViewStub viewStubImageTag = ViewBindings.findChildViewById(rootView, id);
      if (viewStubImageTag == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CalvizoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.right_tag;
      ZTextView rightTag = ViewBindings.findChildViewById(rootView, id);
      if (rightTag == null) {
        break missingId;
      }

      id = R.id.bottom_tag;
      ZTextView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.it;
      View it = ViewBindings.findChildViewById(rootView, id);
      if (it == null) {
        break missingId;
      }
      // The cast runs only after all nine lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view message.
      return new ImageColorTextSnippetBinding((FrameLayout) rootView, container, outerView, viewStubImageTag, imageView, tvTitle, rightTag, bottomTag, overlayImage, it);
    }
    // Example: if container is found but outer_view is not, id still equals R.id.outer_view and
    // the message ends with a name of the form package:id/outer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

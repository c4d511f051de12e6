/*
 * Binds page_header, whose root is a PageHeaderSnippetType1VH holding a clipped lottie image, a
 * shapeable image and title and subtitle texts. Every inflate overload ends in the three-argument
 * one, which inflates the layout detached, attaches it on request and calls bind. bind checks the
 * four ids in alphabetical order and casts the root only once all of them are found.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.pageHeaderSnippetType1.PageHeaderSnippetType1VH;

public final class PageHeaderBinding implements ViewBinding {

  /**
   * Set from the view passed to bind, cast to PageHeaderSnippetType1VH, so bind throws
   * ClassCastException for a root of any other type.
   */
  @NonNull
  public final PageHeaderSnippetType1VH rootView;

  @NonNull
  public final BottomClipLottieImageView bottomClipLottieImage;

  @NonNull
  public final BShapeableImageView shapeableImage;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextView titleText;

  public PageHeaderBinding(@NonNull PageHeaderSnippetType1VH rootView,
      @NonNull BottomClipLottieImageView bottomClipLottieImage,
      @NonNull BShapeableImageView shapeableImage, @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextView titleText) {
    this.rootView = rootView;
    this.bottomClipLottieImage = bottomClipLottieImage;
    this.shapeableImage = shapeableImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns an unattached root that has no layout params generated by a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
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
  public static PageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked order: if both shapeable_image and title_text are absent, the message names
      // shapeable_image, since it is checked second and title_text last.
      id = R.id.bottom_clip_lottie_image;
      BottomClipLottieImageView bottomClipLottieImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomClipLottieImage == null) {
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

      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root cast comes after all four lookups, so a missing child is reported before a wrong
      // root type.
      return new PageHeaderBinding((PageHeaderSnippetType1VH) rootView, bottomClipLottieImage, shapeableImage, subtitleText, titleText);
    }
    // id holds the failing id here; getResourceName turns it into a readable package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

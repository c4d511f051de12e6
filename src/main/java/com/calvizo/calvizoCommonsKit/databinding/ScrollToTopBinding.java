/*
 * Binds the views of a scroll-to-top snippet whose root is a ScrollToTopSnippet: a container, a
 * title stub, two icon stubs, an image stub and a media view. The inflate overloads differ in who
 * owns the root. The two-argument one merges the layout into the given parent, while the others
 * build a fresh snippet and may add it to a parent. Each path ends in bind, which finds the six
 * children by id in a fixed order and fails on the first one absent.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippet;

public final class ScrollToTopBinding implements ViewBinding {
  @NonNull
  public final ScrollToTopSnippet rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final BShapeableImageViewStub imageStub;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final CalvizoIconViewStub secondaryIconStub;

  @NonNull
  public final CalvizoTextViewStub title;

  public ScrollToTopBinding(@NonNull final ScrollToTopSnippet rootView,
      @NonNull final ConstraintLayout container, @NonNull final CalvizoIconViewStub iconStub,
      @NonNull final BShapeableImageViewStub imageStub, @NonNull final BMediaView mediaView,
      @NonNull final CalvizoIconViewStub secondaryIconStub, @NonNull final CalvizoTextViewStub title) {
    this.rootView = rootView;
    this.container = container;
    this.iconStub = iconStub;
    this.imageStub = imageStub;
    this.mediaView = mediaView;
    this.secondaryIconStub = secondaryIconStub;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollToTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with a false flag builds a detached snippet that is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout's views into the given parent, the view itself, and binds them.
   */
  @NonNull
  public static ScrollToTopBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merged children land directly in parent, so parent must be a ScrollToTopSnippet for the
    // cast in bind to succeed.
    inflater.inflate(R.layout.scroll_to_top, parent);
    return bind(parent);
  }

  /**
   * Makes a new ScrollToTopSnippet, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ScrollToTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the inflater's context is used here; the layout is not inflated through the inflater,
    // and parent plays no part in building the snippet.
    View root = new ScrollToTopSnippet(inflater.getContext());
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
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
  public static ScrollToTopBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the message after the labelled block names the exact child
    // that was absent.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_stub;
      CalvizoIconViewStub iconStub = ViewBindings.findChildViewById(rootView, id);
      if (iconStub == null) {
        break missingId;
      }

      id = R.id.image_stub;
      BShapeableImageViewStub imageStub = ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.secondary_icon_stub;
      CalvizoIconViewStub secondaryIconStub = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIconStub == null) {
        break missingId;
      }
      id = R.id.title;
      CalvizoTextViewStub title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast requires rootView to be a ScrollToTopSnippet; any other root type throws
      // ClassCastException even when all six children exist.
      return new ScrollToTopBinding((ScrollToTopSnippet) rootView, container, iconStub, imageStub, mediaView, secondaryIconStub, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the bvimage_text_snippet_type10 layout to final fields, with a
 * BVImageTextSnippetType10 as the root. There are two ways to create the binding. One inflates the
 * layout into an existing BVImageTextSnippetType10 parent. The other constructs a new
 * BVImageTextSnippetType10 and attaches it when asked. Both end in bind, which checks eleven
 * required children in a fixed order and throws with the resource name of the first one absent.
 * bind succeeds only when the root is a BVImageTextSnippetType10.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.ZButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.type10.BVImageTextSnippetType10;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class BVImageTextSnippetType10Binding implements ViewBinding {
  @NonNull
  public final BVImageTextSnippetType10 rootView;

  @NonNull
  public final OverlayBadgeViewStub badgeContainer;

  @NonNull
  public final CalvizoTextView subtitle;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ZRoundedImageView rightImage;

  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final OverlayBadgeView imageOverlay;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final ZRoundedImageView overlayImageView;

  @NonNull
  public final OverlayBadgeViewStub overlayView;

  /**
   * Argument order follows the lookup order in bind, not field order. Four parameters are
   * ZRoundedImageView, two are OverlayBadgeViewStub and two are CalvizoTextView. Swapping any
   * same-typed pair compiles but binds the wrong views.
   */
  public BVImageTextSnippetType10Binding(@NonNull BVImageTextSnippetType10 rootView,
      @NonNull CalvizoTextView subtitle, @NonNull View divider,
      @NonNull ZRoundedImageView leftImage, @NonNull ZRoundedImageView rightImage,
      @NonNull OverlayBadgeViewStub badgeContainer, @NonNull CalvizoTextView title,
      @NonNull ZButton bottomButton,
      @NonNull OverlayBadgeView imageOverlay,
      @NonNull ZRoundedImageView imageView,
      @NonNull ZRoundedImageView overlayImageView,
      @NonNull OverlayBadgeViewStub overlayView) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.subtitle = subtitle;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.title = title;
    this.divider = divider;
    this.bottomButton = bottomButton;
    this.imageOverlay = imageOverlay;
    this.imageView = imageView;
    this.overlayImageView = overlayImageView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BVImageTextSnippetType10Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach off, parent is never dereferenced and the new root starts
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BVImageTextSnippetType10Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BVImageTextSnippetType10 itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.bvimage_text_snippet_type10, parent);
    // bind casts parent to BVImageTextSnippetType10, so passing any other ViewGroup throws
    // ClassCastException after the views have already been added to it.
    return bind(parent);
  }

  /**
   * Makes a new BVImageTextSnippetType10, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static BVImageTextSnippetType10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // No layout inflation happens in this method. bind below finds the children only if the
    // BVImageTextSnippetType10 constructor has put them in place; otherwise it throws, reporting
    // R.id.subtitle first.
    View root = new BVImageTextSnippetType10(inflater.getContext());
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BVImageTextSnippetType10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both subtitle and title were
      // absent, only subtitle would be reported.
      id = R.id.subtitle;
      CalvizoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so a view of any class with this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ZRoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.badge_container;
      OverlayBadgeViewStub badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      // imageOverlay must be an OverlayBadgeView, unlike badgeContainer and overlayView, which
      // must be OverlayBadgeViewStub. A class mismatch throws ClassCastException at the
      // assignment.
      OverlayBadgeView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.image_view;
      ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlay_image_view;
      ZRoundedImageView overlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayBadgeViewStub overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      return new BVImageTextSnippetType10Binding((BVImageTextSnippetType10) rootView, subtitle, divider, leftImage, rightImage, badgeContainer, title, bottomButton, imageOverlay, imageView, overlayImageView, overlayView);
    }
    // Reached only through a break. id then holds the failing lookup's id, and getResourceName
    // turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

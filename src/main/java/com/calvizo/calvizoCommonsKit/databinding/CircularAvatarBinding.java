/*
 * Gives typed access to the views of the circular_avatar layout, whose root must be a FrameLayout.
 * Inflation builds the tree, may add it to a parent, and then passes it to bind. bind looks up
 * seventeen required children one after another and either wraps them in a new binding or throws
 * on the first one that is absent. Every reference is final and assigned once by the constructor,
 * so the binding keeps pointing at the views found at bind time.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CircularAvatarBinding implements ViewBinding {
  /**
   * The root of the inflated tree and the value getRoot returns; bind casts it to FrameLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ZCircularImageView avatarImage;

  @NonNull
  public final ZCircularImageView logoImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ZTextView bottomText;

  @NonNull
  public final ZTextView middleText;

  @NonNull
  public final ZTextView rightText;

  @NonNull
  public final ZTextView topText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CalvizoTextView captionText;

  /**
   * A second ConstraintLayout, found under content_container, separate from contentLayout, which
   * is found under content_layout.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final View highlightView;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  /**
   * Takes the root plus seventeen children in the order bind passes them. Several neighbours share
   * a type, such as the four ZTextView parameters from bottomText to topText, so a reordering at
   * the call site would compile and bind the wrong views.
   */
  public CircularAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ZCircularImageView avatarImage,
      @NonNull ZCircularImageView logoImage, @NonNull View dividerView,
      @NonNull View separatorView, @NonNull ZTextView bottomText,
      @NonNull ZTextView middleText, @NonNull ZTextView rightText,
      @NonNull ZTextView topText, @NonNull View overlayView,
      @NonNull View bottomDivider,
      @NonNull CalvizoTextView captionText,
      @NonNull ConstraintLayout contentContainer,
      @NonNull ZTextView footerText,
      @NonNull View highlightView,
      @NonNull ZTextView subtitleText,
      @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.bottomText = bottomText;
    this.middleText = middleText;
    this.rightText = rightText;
    this.topText = topText;
    this.overlayView = overlayView;
    this.bottomDivider = bottomDivider;
    this.captionText = captionText;
    this.contentContainer = contentContainer;
    this.footerText = footerText;
    this.highlightView = highlightView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Same object as rootView, exposed through the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static CircularAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CircularAvatarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CircularAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build params from it; attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.circular_avatar, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent that combination throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static CircularAvatarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name whichever one caused the break.
    int id;
    // Each break leaves this block early and skips the return. Because content_layout is checked
    // first, a tree missing both it and title_text reports content_layout.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ZCircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ZCircularImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      ZTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.middle_text;
      ZTextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      ZTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.top_text;
      ZTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CalvizoTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      ZTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.highlight_view;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Only reached once all seventeen views were found; the root cast is the last point that can
      // fail.
      return new CircularAvatarBinding((FrameLayout) rootView, contentLayout, avatarImage, logoImage, dividerView, separatorView, bottomText, middleText, rightText, topText, overlayView, bottomDivider, captionText, contentContainer, footerText, highlightView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so a missing title_text ends it
    // with the package-qualified name of that id, ending in :id/title_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

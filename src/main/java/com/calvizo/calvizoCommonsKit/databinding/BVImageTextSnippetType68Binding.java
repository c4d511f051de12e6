/*
 * Binds the ten required children of a BVImageTextSnippetType68 root to final fields. Only bind is
 * provided, so callers must already hold the view tree and pass its root in. bind checks each
 * child by id in a fixed order and builds the binding on success. On the first miss it throws,
 * naming that id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.ZButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class BVImageTextSnippetType68Binding implements ViewBinding {
  @NonNull
  public final BVImageTextSnippetType68 rootView;

  @NonNull
  public final OverlayBadgeViewStub badgeLayout;

  @NonNull
  public final ZIconFontTextView iconFont;

  @NonNull
  public final ZRoundedImageView imageLeft;

  @NonNull
  public final View snippetDivider;

  @NonNull
  public final PlayerViewContainerViewStub snippetVideo;

  @NonNull
  public final ZTextView textView;

  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final ZButton checkButton;

  @NonNull
  public final PlayerViewContainerViewStub videoStub;

  @NonNull
  public final View imageOverlay;

  /**
   * The constructor takes views in lookup order, which differs from field order. Three pairs share
   * a type: snippetVideo and videoStub (PlayerViewContainerViewStub), bottomButton and checkButton
   * (ZButton), and snippetDivider and imageOverlay (View). Swapping either member of a pair
   * compiles silently.
   */
  public BVImageTextSnippetType68Binding(@NonNull BVImageTextSnippetType68 rootView,
      @NonNull ZTextView textView, @NonNull ZIconFontTextView iconFont,
      @NonNull View snippetDivider, @NonNull ZRoundedImageView imageLeft,
      @NonNull OverlayBadgeViewStub badgeLayout,
      @NonNull PlayerViewContainerViewStub snippetVideo,
      @NonNull ZButton bottomButton,
      @NonNull ZButton checkButton,
      @NonNull PlayerViewContainerViewStub videoStub,
      @NonNull View imageOverlay) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.iconFont = iconFont;
    this.imageLeft = imageLeft;
    this.snippetDivider = snippetDivider;
    this.snippetVideo = snippetVideo;
    this.textView = textView;
    this.bottomButton = bottomButton;
    this.checkButton = checkButton;
    this.videoStub = videoStub;
    this.imageOverlay = imageOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BVImageTextSnippetType68Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw below can read the last id tried.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: the first missing id in this sequence is
      // the one named in the exception.
      id = R.id.text_view;
      ZTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.icon_font;
      ZIconFontTextView iconFont = ViewBindings.findChildViewById(rootView, id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.snippet_divider;
      // snippetDivider is typed as plain View, so only its presence is checked, not its class.
      View snippetDivider = ViewBindings.findChildViewById(rootView, id);
      if (snippetDivider == null) {
        break missingId;
      }

      id = R.id.image_left;
      ZRoundedImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      OverlayBadgeViewStub badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.snippet_video;
      // snippet_video and video_stub are separate ids that must both exist, each as a
      // PlayerViewContainerViewStub.
      PlayerViewContainerViewStub snippetVideo = ViewBindings.findChildViewById(rootView, id);
      if (snippetVideo == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      ZButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.check_button;
      ZButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.video_stub;
      PlayerViewContainerViewStub videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }
      id = R.id.image_overlay;
      // imageOverlay, like snippetDivider, accepts a view of any class under its id.
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }
      // The cast requires rootView to be a BVImageTextSnippetType68. Any other root throws
      // ClassCastException even when all ten children are found.
      return new BVImageTextSnippetType68Binding((BVImageTextSnippetType68) rootView, textView, iconFont, snippetDivider, imageLeft, badgeLayout, snippetVideo, bottomButton, checkButton, videoStub, imageOverlay);
    }
    // Example: a root with every id except R.id.check_button passes seven lookups and breaks at
    // the eighth with id set to R.id.check_button. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

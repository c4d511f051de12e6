/*
 * Collects thirteen typed references from one inflated stories snippet layout: image views, a
 * player-container stub, two Lottie stubs, containers, an overlay text group and a title. The
 * inflate overloads build the tree without attaching, optionally add it to a parent, then hand the
 * root to bind. bind resolves ids in a fixed order and constructs the binding only when every view
 * is present; otherwise it throws with the name of the first absent id. After construction nothing
 * changes, since all fields are final.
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
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the layout_b_stories_snippet_type1 layout, with the views that BStoriesSnippetType1VH reads.
 */
public final class LayoutBStoriesSnippetType1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind searches only its descendants, so the root is not one of the
   * thirteen views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZRoundedImageView bgImage;

  /**
   * Held as the stub class found at that id; this binding stores the reference and does nothing
   * further with it.
   */
  @NonNull
  public final PlayerViewContainerViewStub bgPlayerView;

  /**
   * bgLottie and lottieStub share a type but come from different ids, bg_lottie and lottie_stub,
   * so each refers to its own view.
   */
  @NonNull
  public final ZLottieAnimationViewStub bgLottie;

  /**
   * Containers are found below the root by id, so none of them is the rootView object.
   */
  @NonNull
  public final ConstraintLayout bgMediaContainer;

  @NonNull
  public final ZRoundedImageView bottomImage;

  @NonNull
  public final ConstraintLayout bottomImageContainer;

  @NonNull
  public final ZTextView topCenterOverlayText;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View overlayTextLeftView;

  @NonNull
  public final View overlayTextRightView;

  @NonNull
  public final ConstraintLayout overlayTextViewGroup;

  /**
   * The field types are the classes expected at each id; the generic lookup result is cast on
   * assignment, so a layout with another class at title fails with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final CalvizoTextView title;

  @NonNull
  public final ZRoundedImageView topImage;

  @NonNull
  public final ZLottieAnimationViewStub lottieStub;

  /**
   * Assigns without checks; bind is the path that ensures each argument is non-null.
   */
  public LayoutBStoriesSnippetType1Binding(@NonNull View rootView,
      @NonNull ZRoundedImageView bgImage,
      @NonNull PlayerViewContainerViewStub bgPlayerView,
      @NonNull ZLottieAnimationViewStub bgLottie,
      @NonNull ConstraintLayout bgMediaContainer,
      @NonNull ZRoundedImageView bottomImage,
      @NonNull ConstraintLayout bottomImageContainer,
      @NonNull ZTextView topCenterOverlayText,
      @NonNull View overlayTextLeftView,
      @NonNull View overlayTextRightView,
      @NonNull ConstraintLayout overlayTextViewGroup,
      @NonNull CalvizoTextView title,
      @NonNull ZRoundedImageView topImage,
      @NonNull ZLottieAnimationViewStub lottieStub) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bgPlayerView = bgPlayerView;
    this.bgLottie = bgLottie;
    this.bgMediaContainer = bgMediaContainer;
    this.bottomImage = bottomImage;
    this.bottomImageContainer = bottomImageContainer;
    this.topCenterOverlayText = topCenterOverlayText;
    this.overlayTextLeftView = overlayTextLeftView;
    this.overlayTextRightView = overlayTextRightView;
    this.overlayTextViewGroup = overlayTextViewGroup;
    this.title = title;
    this.topImage = topImage;
    this.lottieStub = lottieStub;
  }

  /**
   * Gives back the same root that bind received, with no wrapping.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot turn the root's XML size attributes into layout params.
   */
  @NonNull
  public static LayoutBStoriesSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LayoutBStoriesSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LayoutBStoriesSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so matching layout params are built; attaching is deferred, so
    // inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_b_stories_snippet_type1, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real parent.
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
  public static LayoutBStoriesSnippetType1Binding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that, after a break, it still names the failed lookup
    // for the code below.
    int id;
    missingId: {
      // Order matters only for reporting: with both bg_image and top_image absent, bg_image is
      // named because the first break ends the block.
      id = R.id.bg_image;
      ZRoundedImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bg_player_view;
      PlayerViewContainerViewStub bgPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bgPlayerView == null) {
        break missingId;
      }

      id = R.id.bg_lottie;
      ZLottieAnimationViewStub bgLottie = ViewBindings.findChildViewById(rootView, id);
      if (bgLottie == null) {
        break missingId;
      }

      id = R.id.bg_media_container;
      ConstraintLayout bgMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgMediaContainer == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ZRoundedImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottom_image_container;
      ConstraintLayout bottomImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageContainer == null) {
        break missingId;
      }

      id = R.id.top_center_overlay_text;
      ZTextView topCenterOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (topCenterOverlayText == null) {
        break missingId;
      }

      id = R.id.overlay_text_left_view;
      View overlayTextLeftView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextLeftView == null) {
        break missingId;
      }

      id = R.id.overlay_text_right_view;
      View overlayTextRightView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextRightView == null) {
        break missingId;
      }

      id = R.id.overlay_text_view_group;
      ConstraintLayout overlayTextViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextViewGroup == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ZRoundedImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Last check; a layout lacking only lottie_stub passes the twelve earlier lookups and still
      // fails here, with a message ending in :id/lottie_stub.
      id = R.id.lottie_stub;
      ZLottieAnimationViewStub lottieStub = ViewBindings.findChildViewById(rootView, id);
      if (lottieStub == null) {
        break missingId;
      }
      // Arguments follow the constructor's order; several share a type, so a swap here would
      // compile and silently bind the wrong view.
      return new LayoutBStoriesSnippetType1Binding(rootView, bgImage, bgPlayerView, bgLottie, bgMediaContainer, bottomImage, bottomImageContainer, topCenterOverlayText, overlayTextLeftView, overlayTextRightView, overlayTextViewGroup, title, topImage, lottieStub);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding with empty fields can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

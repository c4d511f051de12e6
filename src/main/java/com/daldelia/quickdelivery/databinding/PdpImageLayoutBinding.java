/*
 * Inflates the pdp_image_layout resource and wraps it. Both inflate overloads end in bind, which
 * finds sixteen required child views by id and passes them to the constructor, together with the
 * root cast to ConstraintLayout; the constructor only stores them. A missing view stops the lookup
 * at once and ends in a NullPointerException naming its id, so every binding that bind returns has
 * all fields set. bind can also be called directly on a view inflated elsewhere from the same
 * layout.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.daldelia.quickdelivery.R;
import com.daldelia.quickdelivery.common.custom.ZoomView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

/**
 * Binding of pdp_image_layout, one page of the product gallery: a zoomable image, a video player
 * with its controls (play/pause, mute, remaining and current time, seekbar, overlay image), a
 * loader animation and swipe view shown over web assets, the error overlay of the web asset, the
 * title stub (the video timer) and subtitle stub (the remaining time), and left and right swipe
 * areas.
 */
public final class PdpImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomView image;

  @NonNull
  public final PlayerViewContainerViewStub playerViewContainer;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * player controls can be shown or hidden together.
   */
  @NonNull
  public final Group playerControlsGroup;

  @NonNull
  public final ZIconFontTextViewStub pausePlayButton;

  @NonNull
  public final ZIconFontTextViewStub muteButton;

  @NonNull
  public final ZTextViewStub remainingTime;

  @NonNull
  public final ZTextView currentTime;

  @NonNull
  public final ZExoSeekbar seekbar;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ZLottieAnimationView lottieAnimationView;

  @NonNull
  public final View swipeView;

  @NonNull
  public final View leftSwipe;

  @NonNull
  public final View rightSwipe;

  @NonNull
  public final LoadingErrorOverlay errorOverlay;

  @NonNull
  public final CalvizoTextViewStub titleStub;

  @NonNull
  public final CalvizoTextViewStub subtitleStub;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees none is null.
   */
  public PdpImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomView image,
      @NonNull PlayerViewContainerViewStub playerViewContainer, @NonNull Group playerControlsGroup,
      @NonNull ZIconFontTextViewStub pausePlayButton, @NonNull ZIconFontTextViewStub muteButton,
      @NonNull ZTextViewStub remainingTime, @NonNull ZTextView currentTime,
      @NonNull ZExoSeekbar seekbar, @NonNull ImageView overlayImage,
      @NonNull ZLottieAnimationView lottieAnimationView, @NonNull View swipeView,
      @NonNull View leftSwipe, @NonNull View rightSwipe, @NonNull LoadingErrorOverlay errorOverlay,
      @NonNull CalvizoTextViewStub titleStub, @NonNull CalvizoTextViewStub subtitleStub) {
    this.rootView = rootView;
    this.image = image;
    this.playerViewContainer = playerViewContainer;
    this.playerControlsGroup = playerControlsGroup;
    this.pausePlayButton = pausePlayButton;
    this.muteButton = muteButton;
    this.remainingTime = remainingTime;
    this.currentTime = currentTime;
    this.seekbar = seekbar;
    this.overlayImage = overlayImage;
    this.lottieAnimationView = lottieAnimationView;
    this.swipeView = swipeView;
    this.leftSwipe = leftSwipe;
    this.rightSwipe = rightSwipe;
    this.errorOverlay = errorOverlay;
    this.titleStub = titleStub;
    this.subtitleStub = subtitleStub;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root comes
   * back detached.
   */
  @NonNull
  public static PdpImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static PdpImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params for that parent without adding it. Any add happens on the next lines.
    View root = inflater.inflate(R.layout.pdp_image_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks every view up by id; the first one missing is named in the exception.
   */
  @NonNull
  public static PdpImageLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below. The only other
    // way out is the return inside it.
    missingId:
    {
      id = R.id.image;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast at this assignment, so a view of another type throws ClassCastException instead of
      // the missing-view exception.
      ZoomView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.player_view_container;
      PlayerViewContainerViewStub playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) break missingId;
      id = R.id.player_controls_group;
      Group playerControlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsGroup == null) break missingId;
      id = R.id.pause_play_button;
      ZIconFontTextViewStub pausePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayButton == null) break missingId;
      id = R.id.mute_button;
      ZIconFontTextViewStub muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) break missingId;
      id = R.id.remaining_time;
      ZTextViewStub remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) break missingId;
      id = R.id.current_time;
      ZTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) break missingId;
      id = R.id.seekbar;
      ZExoSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) break missingId;
      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) break missingId;
      id = R.id.lottie_animation_view;
      ZLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) break missingId;
      id = R.id.swipe_view;
      View swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) break missingId;
      id = R.id.left_swipe;
      View leftSwipe = ViewBindings.findChildViewById(rootView, id);
      if (leftSwipe == null) break missingId;
      id = R.id.right_swipe;
      View rightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipe == null) break missingId;
      id = R.id.error_overlay;
      LoadingErrorOverlay errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) break missingId;
      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) break missingId;
      id = R.id.subtitle_stub;
      CalvizoTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) break missingId;
      // Reached only when all sixteen lookups found a view. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new PdpImageLayoutBinding((ConstraintLayout) rootView, image, playerViewContainer,
          playerControlsGroup, pausePlayButton, muteButton, remainingTime, currentTime, seekbar,
          overlayImage, lottieAnimationView, swipeView, leftSwipe, rightSwipe, errorOverlay, titleStub,
          subtitleStub);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // example, the name ends in ":id/title_stub" when the title stub is the first view missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}

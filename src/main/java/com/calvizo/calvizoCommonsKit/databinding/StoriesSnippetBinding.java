/*
 * Holds a BStoriesSnippetType1VH root and twelve child views: three BShapeableImageView fields, a
 * Lottie view stub, a player view container stub, two FrameLayout containers, two plain View
 * fields, a Group and two CalvizoTextView fields. The constructor stores each view in the field of
 * the same name, and getRoot returns the root; every view is supplied by the caller.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1VH;

public final class StoriesSnippetBinding implements ViewBinding {
  @NonNull
  public final BStoriesSnippetType1VH rootView;

  /**
   * imageOne, imageTwo and imageThree share one type, so a caller passing them in the wrong order
   * gets no error, only swapped fields.
   */
  @NonNull
  public final BShapeableImageView imageOne;

  @NonNull
  public final ZLottieAnimationViewStub lottieView;

  @NonNull
  public final FrameLayout imageViewContainer;

  @NonNull
  public final PlayerViewContainerViewStub videoView;

  @NonNull
  public final BShapeableImageView imageTwo;

  @NonNull
  public final FrameLayout mediaViewContainer;

  @NonNull
  public final View topLeftBaseline;

  @NonNull
  public final View topLeftBaseline2;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references.
   */
  @NonNull
  public final Group groupId;

  @NonNull
  public final CalvizoTextView subtitleTextView;

  @NonNull
  public final CalvizoTextView titleTextView;

  @NonNull
  public final BShapeableImageView imageThree;

  public StoriesSnippetBinding(@NonNull BStoriesSnippetType1VH rootView,
      @NonNull BShapeableImageView imageOne, @NonNull ZLottieAnimationViewStub lottieView,
      @NonNull FrameLayout imageViewContainer, @NonNull PlayerViewContainerViewStub videoView,
      @NonNull BShapeableImageView imageTwo, @NonNull FrameLayout mediaViewContainer,
      @NonNull View topLeftBaseline, @NonNull View topLeftBaseline2, @NonNull Group groupId,
      @NonNull CalvizoTextView subtitleTextView, @NonNull CalvizoTextView titleTextView,
      @NonNull BShapeableImageView imageThree) {
    // Nothing here checks the views against each other or against the root, so the caller must
    // pass views from the same inflated tree.
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.lottieView = lottieView;
    this.imageViewContainer = imageViewContainer;
    this.videoView = videoView;
    this.imageTwo = imageTwo;
    this.mediaViewContainer = mediaViewContainer;
    this.topLeftBaseline = topLeftBaseline;
    this.topLeftBaseline2 = topLeftBaseline2;
    this.groupId = groupId;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the BStoriesSnippetType1VH widened to View; read rootView for the specific type.
    return rootView;
  }
}

/*
 * Holds typed references to the media_layer layout: a content ConstraintLayout, two rounded
 * images, title and subtitle texts with an icon, and three view stubs. Views are created through
 * inflate, which inflates without attaching and then optionally adds the root. bind then resolves
 * each of the nine children by id in a fixed order. The root is private and is reached through
 * getRoot, which returns it typed as ConstraintLayout.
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
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.BProgressBarViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonWithLoaderViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the offer carousel item: the flipping left image pair, title and subtitle with a suffix icon, and stubs for the right button, the progress bar and the right icon.
 */
public final class MediaLayerBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ZRoundedImageView behindLeftImage;

  @NonNull
  public final ZTextView tvTitle;

  @NonNull
  public final ZTextView tvSubtitle;

  @NonNull
  public final CalvizoIconView ivSubtitleRight;

  @NonNull
  public final ZButtonWithLoaderViewStub rightButton;

  @NonNull
  public final BProgressBarViewStub progressBar;

  @NonNull
  public final CalvizoIconViewStub rightIv;

  /**
   * The constructor is private, so instances come only from bind. leftImage and behindLeftImage
   * share a type, as do tvTitle and tvSubtitle, so only bind's argument order keeps each pair
   * apart.
   */
  private MediaLayerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull ZRoundedImageView leftImage, @NonNull ZRoundedImageView behindLeftImage, @NonNull ZTextView tvTitle, @NonNull ZTextView tvSubtitle, @NonNull CalvizoIconView ivSubtitleRight, @NonNull ZButtonWithLoaderViewStub rightButton, @NonNull BProgressBarViewStub progressBar, @NonNull CalvizoIconViewStub rightIv) {
    this.rootView = rootView;
    this.content = content;
    this.leftImage = leftImage;
    this.behindLeftImage = behindLeftImage;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivSubtitleRight = ivSubtitleRight;
    this.rightButton = rightButton;
    this.progressBar = progressBar;
    this.rightIv = rightIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no two-argument inflate here. A caller that wants the root added must call the
    // three-argument form with true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from adding the root itself, while parent is still used to build
    // layout params. The explicit addView below then attaches the root when asked.
    View root = inflater.inflate(R.layout.media_layer, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static MediaLayerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so its value at a break is the id of the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches below the root, never the root itself, so content must be a
      // nested view and not the outer ConstraintLayout.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.behind_left_image;
      ZRoundedImageView behindLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (behindLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ZTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_right;
      CalvizoIconView ivSubtitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleRight == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButtonWithLoaderViewStub rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BProgressBarViewStub progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_iv;
      // The three stubs, rightButton, progressBar and rightIv, are required just like the plain
      // views. A missing stub id throws the same error.
      CalvizoIconViewStub rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // All nine lookups passed, and the root cast runs last. A root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new MediaLayerBinding((ConstraintLayout) rootView, content, leftImage, behindLeftImage, tvTitle, tvSubtitle, ivSubtitleRight, rightButton, progressBar, rightIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

/**
 * VideoSnippetBinding wraps a video snippet with a ZPlayerViewContainer. It also holds two rounded
 * images and three text views.
 */
public final class VideoSnippetBinding implements ViewBinding {

    @NonNull
    public final ZRoundedImageView avatar;

    @NonNull
    public final ZRoundedImageView thumbnail;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final ZTextView durationText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ZPlayerViewContainer playerContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The first ZRoundedImageView becomes thumbnail and the second becomes avatar. Of the
     * ZTextViews, the first is titleText, then subtitleText, then durationText.
     */
    public VideoSnippetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull ZRoundedImageView zRoundedImageView2, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZPlayerViewContainer zPlayerViewContainer, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3) {
        // The first ConstraintLayout is the root returned by getRoot. The later one becomes
        // contentLayout.
        this.rootView = constraintLayout;
        this.thumbnail = zRoundedImageView;
        this.titleText = zTextView;
        this.avatar = zRoundedImageView2;
        this.infoLayout = linearLayout;
        this.contentLayout = constraintLayout2;
        this.playerContainer = zPlayerViewContainer;
        this.subtitleText = zTextView2;
        this.durationText = zTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static VideoSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static VideoSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static VideoSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_snippet, parent, false);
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
  public static VideoSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      ZRoundedImageView zRoundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (zRoundedImageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView zTextView = ViewBindings.findChildViewById(rootView, id);
      if (zTextView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ZRoundedImageView zRoundedImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (zRoundedImageView2 == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.player_container;
      ZPlayerViewContainer zPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (zPlayerViewContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView zTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView2 == null) {
        break missingId;
      }

      id = R.id.duration_text;
      ZTextView zTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView3 == null) {
        break missingId;
      }
      return new VideoSnippetBinding((ConstraintLayout) rootView, zRoundedImageView, zTextView, zRoundedImageView2, linearLayout, constraintLayout2, zPlayerViewContainer, zTextView2, zTextView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

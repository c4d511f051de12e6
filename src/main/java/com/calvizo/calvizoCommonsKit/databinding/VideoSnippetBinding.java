/*
 * Binds the video_snippet layout: a ConstraintLayout root and eight children, including a
 * ZPlayerViewContainer, two ZRoundedImageViews and three ZTextViews. Both shorter inflate
 * overloads call the three-argument one. That one inflates the layout detached, attaches the root
 * to the parent if asked, then calls bind. bind finds the children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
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

public final class VideoSnippetBinding implements ViewBinding {

    /**
     * One of two ZRoundedImageView fields: avatar comes from R.id.avatar and thumbnail from
     * R.id.thumbnail.
     */
    @NonNull
    public final ZRoundedImageView avatar;

    @NonNull
    public final ZRoundedImageView thumbnail;

    /**
     * One of three ZTextView fields: titleText, subtitleText and durationText. They are told apart
     * only by id.
     */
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

    /**
     * A second ConstraintLayout inside the root. It is separate from rootView and comes from
     * R.id.content_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The arguments come in bind's lookup order, which differs from the order the fields are
     * declared in. Swapping matching types, such as thumbnail and avatar, still compiles.
     */
    public VideoSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView thumbnail, @NonNull ZTextView titleText, @NonNull ZRoundedImageView avatar, @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout, @NonNull ZPlayerViewContainer playerContainer, @NonNull ZTextView subtitleText, @NonNull ZTextView durationText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.playerContainer = playerContainer;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The declared return type is View. Callers that need the ConstraintLayout type can read
        // rootView.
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
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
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
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.thumbnail;
      ZRoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ZRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.player_container;
      ZPlayerViewContainer playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      ZTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      // The cast runs only after all eight children are found. A root of another class fails with
      // a ClassCastException.
      return new VideoSnippetBinding((ConstraintLayout) rootView, thumbnail, titleText, avatar, infoLayout, contentLayout, playerContainer, subtitleText, durationText);
    }
    // Example: if avatar and duration_text are both missing, avatar is checked third and is the
    // one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

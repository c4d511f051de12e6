package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1;

/**
 * Wraps a card that contains the full video controls view.
 */
public final class VideoControlsCardBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ZVideoAllControlsView1 videoControls;

  public VideoControlsCardBinding(@NonNull CardView rootView,
      @NonNull ZVideoAllControlsView1 videoControls) {
    this.rootView = rootView;
    this.videoControls = videoControls;
  }

  /**
   * Returns the card, so margins and elevation apply around the controls.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static VideoControlsCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static VideoControlsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_controls_card, parent, false);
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
  public static VideoControlsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_controls;
      ZVideoAllControlsView1 videoControls = ViewBindings.findChildViewById(rootView, id);
      if (videoControls == null) {
        break missingId;
      }
      return new VideoControlsCardBinding((CardView) rootView, videoControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

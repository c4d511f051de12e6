package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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

}

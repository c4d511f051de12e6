package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.CustomToggleButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1VH;

/**
 * Binding whose root is the toggle snippet view holder, pairing a media view with a toggle button.
 */
public final class ToggleSnippetBinding implements ViewBinding {
  @NonNull
  public final BToggleSnippetType1VH rootView;
  @NonNull
  public final BMediaView mediaView;
  @NonNull
  public final CustomToggleButton toggleButton;

  /**
   * Stores the three views without checks; all must belong to the same inflated tree.
   */
  public ToggleSnippetBinding(
      @NonNull BToggleSnippetType1VH rootView,
      @NonNull BMediaView mediaView,
      @NonNull CustomToggleButton toggleButton
  ) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

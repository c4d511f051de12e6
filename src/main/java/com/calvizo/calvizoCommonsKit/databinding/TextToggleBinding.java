package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.toggleview.BTextToggleView;

/**
 * Binding rooted in the toggle view, with two texts and a divider.
 */
public final class TextToggleBinding implements ViewBinding {
  @NonNull
  public final BTextToggleView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextView titleText;

  /**
   * Subtitle comes before title and the divider last; both texts share a type.
   */
  public TextToggleBinding(@NonNull BTextToggleView rootView,
      @NonNull CalvizoTextView subtitleText, @NonNull CalvizoTextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

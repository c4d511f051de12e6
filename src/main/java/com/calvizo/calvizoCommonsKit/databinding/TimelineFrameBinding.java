package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH;

/**
 * Thin wrapper: a FrameLayout root that holds a single timeline view holder.
 */
public final class TimelineFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TimelineType2VH timeline;

  public TimelineFrameBinding(@NonNull FrameLayout rootView, @NonNull TimelineType2VH timeline) {
    this.rootView = rootView;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

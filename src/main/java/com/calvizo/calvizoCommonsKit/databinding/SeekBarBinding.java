package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single SeekBar that serves as its own root, so there are no child fields.
 */
public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final SeekBar rootView;

  public SeekBarBinding(@NonNull SeekBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

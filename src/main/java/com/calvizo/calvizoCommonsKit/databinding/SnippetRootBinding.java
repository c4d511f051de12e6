/*
 * Wraps a ConstraintLayout as a ViewBinding whose getRoot returns it. There is no inflate or bind,
 * so instances are built only through the public constructor.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SnippetRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SnippetRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout subtitleId3, @NonNull ZTextView subtitleId,
      @NonNull ZTextView subtitleId1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

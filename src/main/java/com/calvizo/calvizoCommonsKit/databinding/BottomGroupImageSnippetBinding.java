package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.bottom.BottomGroupImageSnippetView;

/**
 * Binds the bottom group image snippet, but only its root is kept.
 */
public final class BottomGroupImageSnippetBinding implements ViewBinding {
  @NonNull
  public final BottomGroupImageSnippetView rootView;

  // Only the root view is kept as a field.
  public BottomGroupImageSnippetBinding(@NonNull BottomGroupImageSnippetView rootView,
      @NonNull CalvizoTextView bottomTextViewId,
      @NonNull BShapeableImageViewStub containerBackgroundImage,
      @NonNull HorizontalGroupImageGrid imageGrid, @NonNull CalvizoTextViewStub topImage00,
      @NonNull CalvizoTextViewStub topImageTitle, @NonNull CalvizoTextView topTextViewId,
      @NonNull BShapeableImageViewStub topTextViewImage) {
    // The remaining seven arguments are not stored, so lookups must go through the root view.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

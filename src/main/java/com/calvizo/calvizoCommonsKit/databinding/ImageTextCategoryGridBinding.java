package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetTypeCategoryGrid;

/**
 * Binding whose root is the snippet view itself, so getRoot hands back the
 * ImageTextSnippetTypeCategoryGrid rather than a plain layout.
 */
public final class ImageTextCategoryGridBinding implements ViewBinding {
  @NonNull
  public final ImageTextSnippetTypeCategoryGrid rootView;

  @NonNull
  public final CalvizoTextViewStub calvizoTextStub;

  @NonNull
  public final View divider;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final View separator;

  @NonNull
  public final CalvizoTextView textView;

  /**
   * Both divider and separator are plain Views passed by position; swapping them compiles without
   * error and binds each field to the other view.
   */
  public ImageTextCategoryGridBinding(@NonNull ImageTextSnippetTypeCategoryGrid rootView,
      @NonNull BShapeableImageView imageView, @NonNull View divider,
      @NonNull CalvizoTextViewStub calvizoTextStub, @NonNull View separator,
      @NonNull CalvizoTextView textView) {
    this.rootView = rootView;
    this.calvizoTextStub = calvizoTextStub;
    this.divider = divider;
    this.imageView = imageView;
    this.separator = separator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

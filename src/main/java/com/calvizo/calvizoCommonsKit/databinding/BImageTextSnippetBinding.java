package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1VH;

/**
 * Binds the image and text snippet. The subtitle is held as a stub, so it may not be inflated yet
 * when the binding is created.
 */
public final class BImageTextSnippetBinding implements ViewBinding {
  @NonNull
  public final BImageTextSnippetType1VH rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final CalvizoTextViewStub subtitleStub;

  @NonNull
  public final CalvizoTextView title;

  /**
   * The parameter order here is root, image, subtitle stub, title. Callers must pass them in this
   * order because all four share no common type check beyond the declared classes.
   */
  public BImageTextSnippetBinding(@NonNull BImageTextSnippetType1VH rootView,
      @NonNull BShapeableImageView image, @NonNull CalvizoTextViewStub subtitleStub,
      @NonNull CalvizoTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subtitleStub = subtitleStub;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.SeparatorV2ViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetView;

/**
 * Binds the top group image snippet. Of the ten views passed in, only the root and the container
 * are kept as fields.
 */
public final class TopGroupImageSnippetBinding implements ViewBinding {
  @NonNull
  public final TopGroupImageSnippetView rootView;

  @NonNull
  public final View container;

  /**
   * Every label, stub and grid parameter is accepted and then dropped; only container survives.
   * Adding a field means also assigning it here.
   */
  public TopGroupImageSnippetBinding(@NonNull TopGroupImageSnippetView rootView,
      @NonNull CalvizoTextView labelBottom, @NonNull BShapeableImageViewStub stub,
      @NonNull HorizontalGroupImageGrid labelImage,
      @NonNull SeparatorV2ViewStub labelStubTop,
      @NonNull CalvizoTextViewStub labelSubtext,
      @NonNull CalvizoTextViewStub labelSubtext2,
      @NonNull CalvizoTextView labelText, @NonNull View container,
      @NonNull BShapeableImageViewStub stubBackground) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

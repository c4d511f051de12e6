package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressBarViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

/**
 * Binds the progress snippet. The success icons, progress bar, title and toast are stubs, so any
 * of them may not be inflated yet; the error icon is a real view.
 */
public final class ProgressSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final CalvizoIconViewStub iconSuccess;

  @NonNull
  public final ProgressBarViewStub progress;

  @NonNull
  public final CalvizoIconViewStub progressSuccess;

  @NonNull
  public final View separator;

  @NonNull
  public final ZTextViewStub title;

  @NonNull
  public final ZTextViewStub toast;

  @NonNull
  public final CalvizoIconView errorIcon;

  /**
   * The ten parameters match the fields in order, with errorIcon last.
   */
  public ProgressSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull BShapeableImageView image,
      @NonNull CalvizoIconViewStub iconSuccess, @NonNull ProgressBarViewStub progress,
      @NonNull CalvizoIconViewStub progressSuccess, @NonNull View separator,
      @NonNull ZTextViewStub title, @NonNull ZTextViewStub toast,
      @NonNull CalvizoIconView errorIcon) {
    // Each argument is kept once, so no parameter is dropped here.
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.iconSuccess = iconSuccess;
    this.progress = progress;
    this.progressSuccess = progressSuccess;
    this.separator = separator;
    this.title = title;
    this.toast = toast;
    this.errorIcon = errorIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

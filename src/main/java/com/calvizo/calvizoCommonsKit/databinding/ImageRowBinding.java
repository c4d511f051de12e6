package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

/**
 * Binds the image row. Three fixed image views sit beside a separate image stub, and the offer
 * text is a stub inflated later.
 */
public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalvizoIconView iconText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BShapeableImageView imageFirst;

  @NonNull
  public final BShapeableImageView imageSecond;

  @NonNull
  public final BShapeableImageView imageThird;

  @NonNull
  public final BShapeableImageViewStub image;

  @NonNull
  public final ZTextViewStub offerText;

  @NonNull
  public final CalvizoTextView title;

  /**
   * Parameters follow field order: icon, content, the three images, the image stub, offer text and
   * title.
   */
  public ImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoIconView iconText, @NonNull ConstraintLayout content,
      @NonNull BShapeableImageView imageFirst, @NonNull BShapeableImageView imageSecond,
      @NonNull BShapeableImageView imageThird, @NonNull BShapeableImageViewStub image,
      @NonNull ZTextViewStub offerText, @NonNull CalvizoTextView title) {
    // Every argument is stored exactly once, so each field holds the view passed at the same
    // position.
    this.rootView = rootView;
    this.iconText = iconText;
    this.content = content;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.image = image;
    this.offerText = offerText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

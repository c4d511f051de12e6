/*
 * Combines a media card's own views with three nested objects: a HeaderTextBinding kept as
 * content, a SearchBarBinding kept as overlay, and a LinearLayoutBinding2 kept as footer. The
 * views and nested objects are built elsewhere and passed in; the card only stores them. Nested
 * views are reached through those objects' fields, such as content.titleText.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class MediaCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HeaderTextBinding content;

  @NonNull
  public final LinearLayoutBinding2 footer;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final SearchBarBinding overlay;

  @NonNull
  public final ZTextView textView;

  @NonNull
  public final CalvizoTextViewStub textStub;

  @NonNull
  public final BMediaView mediaView;

  /**
   * The nested header and footer bindings must already be built, each holding its own root. The
   * constructor does not check that those roots sit inside this card.
   */
  public MediaCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoIconViewStub iconStub, @NonNull ConstraintLayout container,
      @NonNull BShapeableImageView imageView, @NonNull BMediaView mediaView,
      @NonNull SearchBarBinding overlay, @NonNull LinearLayoutBinding2 footer,
      @NonNull CalvizoTextViewStub textStub, @NonNull ZTextView textView,
      @NonNull HeaderTextBinding content) {
    this.root = rootView;
    this.container = container;
    this.content = content;
    this.footer = footer;
    this.imageView = imageView;
    this.iconStub = iconStub;
    this.overlay = overlay;
    this.textView = textView;
    this.textStub = textStub;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}

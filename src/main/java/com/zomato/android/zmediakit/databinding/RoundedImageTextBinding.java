/*
 * Holds the views of a rounded image tile: a FrameLayout root with the image, a text and a
 * LinearLayout container.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RoundedImageTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final ZTextView textView;

  @NonNull
  public final LinearLayout container;

  // The icon view is part of the layout but is not kept as a field
  public RoundedImageTextBinding(@NonNull FrameLayout rootView, @NonNull ZIconFontTextView iconView,
      @NonNull ZRoundedImageView imageView, @NonNull ZTextView textView,
      @NonNull LinearLayout container) {
    // Only four of the five arguments are kept. Callers still have to pass an icon view because
    // the signature requires one, even though nothing here reads it afterwards.
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot returns the outer FrameLayout, not the LinearLayout container.
    return rootView;
  }
}

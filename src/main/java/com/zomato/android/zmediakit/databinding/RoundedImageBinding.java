package com.zomato.android.zmediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Only the root and the rounded image are stored, so callers cannot reach the icon through this
 * binding.
 */
public final class RoundedImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ZRoundedImageView imageView;

  // The icon view is part of the layout but is not kept as a field
  public RoundedImageBinding(@NonNull View rootView, @NonNull ZIconFontTextView iconView,
      @NonNull ZRoundedImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

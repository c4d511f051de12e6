package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;

/**
 * Holds a tag row under a FrameLayout root, made of an icon, a ZTag and a plain View divider.
 */
public final class TagFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ZTag tag;

  @NonNull
  public final View divider;

  public TagFrameBinding(@NonNull FrameLayout rootView, @NonNull ZIconFontTextView icon,
      @NonNull ZTag tag, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.tag = tag;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

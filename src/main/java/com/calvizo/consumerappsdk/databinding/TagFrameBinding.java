/*
 * Three views sit under a FrameLayout root and are stored exactly as the constructor receives
 * them. Nothing here looks up ids or checks for null at runtime.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;

/**
 * Holds an icon frame under a FrameLayout root: the icon font, its ZTag and the notification dot.
 */
public final class TagFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZIconFontTextView iconFont;

  @NonNull
  public final ZTag iconTag;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View notificationDot;

  public TagFrameBinding(@NonNull FrameLayout rootView, @NonNull ZIconFontTextView iconFont,
      @NonNull ZTag iconTag, @NonNull View notificationDot) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.iconTag = iconTag;
    this.notificationDot = notificationDot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

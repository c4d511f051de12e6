/*
 * Holds a LinearLayout root and three views inside it (an inner container, an icon and a text),
 * which the caller must find beforehand, because the class offers only its constructor and
 * getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;

public final class IconTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final LinearLayout leftContainer;
  @NonNull
  public final CalvizoIconView iconView;
  @NonNull
  public final CalvizoTextView textView;

  public IconTextBinding2(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout leftContainer,
      @NonNull CalvizoIconView iconView,
      @NonNull CalvizoTextView textView
  ) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

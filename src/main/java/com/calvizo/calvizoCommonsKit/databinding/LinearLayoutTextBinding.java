package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a LinearLayout root with a nested footer LinearLayout; the two share a type, so
 * constructor order decides which is which.
 */
public final class LinearLayoutTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ZTextView titleText;

  public LinearLayoutTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.zomato.android.zmediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding with a plain View root and one ZTextView; the root may be any view type.
 */
public final class LabelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ZTextView textView;

  public LabelBinding(@NonNull View rootView, @NonNull ZTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

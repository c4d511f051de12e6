/*
 * Holds a LinearLayout root that contains an icon view and a RecyclerView, and returns the root
 * from getRoot.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class RecyclerIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZIconFontTextView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerIconBinding(@NonNull LinearLayout rootView, @NonNull ZIconFontTextView iconView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

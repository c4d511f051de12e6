/*
 * Binds a LinearLayout root holding a button, a RecyclerView and a nested CloseButtonFrameBinding
 * footer. The RecyclerView shows nothing until a caller gives it a layout manager and an adapter;
 * this class only keeps the reference.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonFrameBinding;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class QdListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CloseButtonFrameBinding footer;

  public QdListBinding(@NonNull LinearLayout rootView, @NonNull ZButton button,
      @NonNull RecyclerView recyclerView, @NonNull CloseButtonFrameBinding footer) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  /**
   * Returns the LinearLayout root that contains the list.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

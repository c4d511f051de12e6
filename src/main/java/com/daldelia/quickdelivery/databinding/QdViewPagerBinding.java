/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout, an icon text, a RecyclerView and a
 * ViewPager2. ViewPager2 shows pages only once a caller gives it an adapter, and the RecyclerView
 * also needs an adapter and layout manager; this class sets neither.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class QdViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 pager;

  public QdViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView iconText, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.pager = pager;
  }

  /**
   * Returns the outer ConstraintLayout, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds typed references to a carousel layout's root view holder and its ViewPager2. bind() finds
 * the pager by id and stops with an exception when the pager is absent.
 */
package com.zomato.ui.atomiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.Cyclic3DCarouselViewHolder;

public final class Cyclic3DCarouselBinding implements ViewBinding {
  @NonNull
  public final Cyclic3DCarouselViewHolder rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public Cyclic3DCarouselBinding(@NonNull Cyclic3DCarouselViewHolder rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The view holder is returned as the root because it is the top of the bound layout.
    return rootView;
  }

  /** Binds the carousel layout already inflated into [rootView], the carousel view holder. */
  @NonNull
  public static Cyclic3DCarouselBinding bind(@NonNull View rootView) {
    // The pager must be a descendant of rootView carrying the view_pager id.
    ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      // The message names the id's resource so a layout without the pager fails with a readable
      // error.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.view_pager));
    }
    // The cast throws ClassCastException when rootView is not a Cyclic3DCarouselViewHolder.
    return new Cyclic3DCarouselBinding((Cyclic3DCarouselViewHolder) rootView, viewPager);
  }

}

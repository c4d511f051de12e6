package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BCounterComponent;
import com.calvizo.calvizoCommonsKit.ui.customviews.BTimeCounterComponent;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the counter layout rooted in a BTimeCounterComponent with three BCounterComponent views.
 */
public final class CounterLayoutBinding implements ViewBinding {
  @NonNull
  public final BTimeCounterComponent rootView;

  @NonNull
  public final BCounterComponent firstViewId;

  @NonNull
  public final ZTextView firstViewDesc;

  @NonNull
  public final BCounterComponent secondViewId;

  @NonNull
  public final ZTextView secondViewDesc;

  /**
   * Three counters but only two descriptions are bound, so the third counter has no description
   * field here.
   */
  @NonNull
  public final BCounterComponent thirdViewId;

  public CounterLayoutBinding(@NonNull BTimeCounterComponent rootView,
      @NonNull BCounterComponent firstViewId, @NonNull ZTextView firstViewDesc,
      @NonNull BCounterComponent secondViewId, @NonNull ZTextView secondViewDesc,
      @NonNull BCounterComponent thirdViewId) {
    this.rootView = rootView;
    this.firstViewId = firstViewId;
    this.firstViewDesc = firstViewDesc;
    this.secondViewId = secondViewId;
    this.secondViewDesc = secondViewDesc;
    this.thirdViewId = thirdViewId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BTimeCounterComponent;
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1VH;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the timer snippet view holder, holding a timer between a title and
 * subtitle.
 */
public final class BTextTimerSnippetType1Binding implements ViewBinding {
  @NonNull
  public final BTextTimerSnippetType1VH rootView;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final BTimeCounterComponent timer;

  @NonNull
  public final ZTextView title;

  /**
   * subtitle comes before title, and both are ZTextView, so swapping them compiles.
   */
  public BTextTimerSnippetType1Binding(@NonNull BTextTimerSnippetType1VH rootView,
      @NonNull ZTextView subtitle, @NonNull BTimeCounterComponent timer,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

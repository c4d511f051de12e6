package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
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

  @NonNull
  public static BTextTimerSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static BTextTimerSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BTextTimerSnippetType1VH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.btext_timer_snippet_type1, parent);
    return bind(parent);
  }

  /**
   * Makes a new BTextTimerSnippetType1VH, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static BTextTimerSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new BTextTimerSnippetType1VH(inflater.getContext());
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static BTextTimerSnippetType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timer;
      BTimeCounterComponent timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new BTextTimerSnippetType1Binding((BTextTimerSnippetType1VH) rootView, subtitle, timer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a BTimeCounterComponent to three BCounterComponent children and two
 * ZTextView labels. inflate inflates the layout against an optional parent, adds the root when
 * asked and hands it to bind. bind finds each child by id in a fixed order and builds the binding,
 * or throws naming the first id it could not find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BCounterComponent;
import com.calvizo.calvizoCommonsKit.ui.customviews.BTimeCounterComponent;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CounterLayoutBinding implements ViewBinding {
  @NonNull
  public final BTimeCounterComponent rootView;

  /**
   * firstViewId, secondViewId and thirdViewId share one type, so swapping their ids in the layout
   * would still bind but put each counter in another's field.
   */
  @NonNull
  public final BCounterComponent firstViewId;

  @NonNull
  public final ZTextView firstViewDesc;

  @NonNull
  public final BCounterComponent secondViewId;

  @NonNull
  public final ZTextView secondViewDesc;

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

  @NonNull
  public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached; the
    // caller has to add it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CounterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.counter_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here, so pass a
      // parent whenever attaching.
      parent.addView(root);
    }
    // bind runs after addView, so a missing-id exception leaves the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static CounterLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.first_view_id;
      // The generic lookup casts to BCounterComponent; a view of a different class at this id
      // throws ClassCastException instead of breaking out.
      BCounterComponent firstViewId = ViewBindings.findChildViewById(rootView, id);
      if (firstViewId == null) {
        break missingId;
      }

      id = R.id.first_view_desc;
      ZTextView firstViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (firstViewDesc == null) {
        break missingId;
      }

      id = R.id.second_view_id;
      BCounterComponent secondViewId = ViewBindings.findChildViewById(rootView, id);
      if (secondViewId == null) {
        break missingId;
      }

      id = R.id.second_view_desc;
      ZTextView secondViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (secondViewDesc == null) {
        break missingId;
      }

      id = R.id.third_view_id;
      BCounterComponent thirdViewId = ViewBindings.findChildViewById(rootView, id);
      if (thirdViewId == null) {
        break missingId;
      }
      // The root cast requires a BTimeCounterComponent at the top of the layout, and it runs only
      // after all five lookups pass.
      return new CounterLayoutBinding((BTimeCounterComponent) rootView, firstViewId, firstViewDesc, secondViewId, secondViewDesc, thirdViewId);
    }
    // Example: with second_view_id absent and the others present, the first two lookups pass and
    // the third breaks out, so the message names second_view_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

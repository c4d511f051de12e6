/*
 * Binds the labeled_progress layout, whose root must be a LabeledProgressView. inflate builds the
 * tree and calls bind; bind fetches eight child views by id and throws naming the first it cannot
 * find; the constructor keeps them in public final fields.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.LabeledProgressView;

public final class LabeledProgressBinding implements ViewBinding {
  @NonNull
  public final LabeledProgressView rootView;

  /**
   * bottomSeparator, middleSeparator and topSeparator are all plain Views, as are backgroundView,
   * shadowView and progressView, so only their ids tell them apart.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CalvizoTextView labelTextview;

  @NonNull
  public final View middleSeparator;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View progressView;

  /**
   * Parameter order matches bind's lookup order, not field order; six of the arguments are plain
   * View, so a misplaced one compiles and silently binds the wrong child.
   */
  public LabeledProgressBinding(@NonNull LabeledProgressView rootView,
      @NonNull FrameLayout container, @NonNull CalvizoTextView labelTextview,
      @NonNull View bottomSeparator, @NonNull View middleSeparator,
      @NonNull View topSeparator,
      @NonNull View backgroundView,
      @NonNull View shadowView,
      @NonNull View progressView) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.container = container;
    this.labelTextview = labelTextview;
    this.middleSeparator = middleSeparator;
    this.topSeparator = topSeparator;
    this.backgroundView = backgroundView;
    this.shadowView = shadowView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from its layout_ attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LabeledProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LabeledProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.labeled_progress, parent, false);
    // parent must not be null when attachToParent is true; attaching comes before bind, so a root
    // that fails binding is still left in parent.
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
  public static LabeledProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      // container is checked first; if it and label_textview are both absent, container is
      // reported.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_textview;
      CalvizoTextView labelTextview = ViewBindings.findChildViewById(rootView, id);
      if (labelTextview == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.middle_separator;
      View middleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (middleSeparator == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The cast to LabeledProgressView happens only after every lookup succeeds, throwing
      // ClassCastException for any other root class.
      return new LabeledProgressBinding((LabeledProgressView) rootView, container, labelTextview, bottomSeparator, middleSeparator, topSeparator, backgroundView, shadowView, progressView);
    }
    // getResourceName renders id as package:type/entry, e.g. ending in id/progress_view when that
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is an exception, never a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2.ProgressPercentageVH;
import com.zomato.ui.atomiclib.atom.ZProgressBar;

/**
 * Binds the progress percentage row: a progress bar, its percentage text and a label.
 */
public final class ProgressPercentageBinding implements ViewBinding {
  @NonNull
  public final ProgressPercentageVH rootView;

  @NonNull
  public final ZProgressBar progressBar;

  @NonNull
  public final CalvizoTextView percentageText;

  @NonNull
  public final CalvizoTextView label;

  /**
   * percentageText and label share a type, so swapping them at the call site compiles and shows
   * each text in the wrong place.
   */
  public ProgressPercentageBinding(@NonNull ProgressPercentageVH rootView,
      @NonNull ZProgressBar progressBar, @NonNull CalvizoTextView percentageText,
      @NonNull CalvizoTextView label) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.percentageText = percentageText;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProgressPercentageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ProgressPercentageVH itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.progress_percentage, parent);
    return bind(parent);
  }

  /**
   * Makes a new ProgressPercentageVH, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static ProgressPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new ProgressPercentageVH(inflater.getContext());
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
  public static ProgressPercentageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ZProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      CalvizoTextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.label;
      CalvizoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new ProgressPercentageBinding((ProgressPercentageVH) rootView, progressBar, percentageText, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

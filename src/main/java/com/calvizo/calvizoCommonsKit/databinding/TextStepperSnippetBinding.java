package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippet;

/**
 * Binding whose root is the TextStepperSnippet view. It holds a Stepper and two CalvizoTextView
 * labels.
 */
public final class TextStepperSnippetBinding implements ViewBinding {
    @NonNull
    public final TextStepperSnippet rootView;
    @NonNull
    public final Stepper circularStepper;
    @NonNull
    public final CalvizoTextView label;
    @NonNull
    public final CalvizoTextView labelRight;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final CalvizoTextView tvSubtitle;

  @NonNull
  public final CalvizoTextView tvTitle;

    /**
     * label and labelRight share one type, so their order must match the fields.
     */
    public TextStepperSnippetBinding(
            @NonNull final TextStepperSnippet rootView,
            @NonNull final Stepper circularStepper,
            @NonNull final CalvizoTextView label,
            @NonNull final CalvizoTextView labelRight,
      @NonNull CalvizoTextView tvSubtitle,
      @NonNull CalvizoTextView tvTitle) {
        this.rootView = rootView;
        this.circularStepper = circularStepper;
        this.label = label;
        this.labelRight = labelRight;
    this.stepper = circularStepper;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    }

    /**
     * Returns the TextStepperSnippet root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static TextStepperSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TextStepperSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the TextStepperSnippet itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.text_stepper_snippet, parent);
    return bind(parent);
  }

  /**
   * Makes a new TextStepperSnippet, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static TextStepperSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new TextStepperSnippet(inflater.getContext());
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
  public static TextStepperSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circular_stepper;
      Stepper circularStepper = ViewBindings.findChildViewById(rootView, id);
      if (circularStepper == null) {
        break missingId;
      }

      id = R.id.label;
      CalvizoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_right;
      CalvizoTextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      CalvizoTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CalvizoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new TextStepperSnippetBinding((TextStepperSnippet) rootView, circularStepper, label, labelRight, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

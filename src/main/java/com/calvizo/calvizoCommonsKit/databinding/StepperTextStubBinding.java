package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Holds the views of a stepper with optional icons and texts. The stub fields hold placeholders,
 * and their content may not exist until the stubs are inflated.
 */
public final class StepperTextStubBinding implements ViewBinding {
    @NonNull
    public final CalvizoTextViewStub captionStub;

    @NonNull
    public final CalvizoTextView countText;

    @NonNull
    public final CalvizoIconViewStub leftIconStub;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CalvizoIconViewStub rightIconStub;

    @NonNull
    public final CalvizoTextViewStub subtitleStub;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final CalvizoTextViewStub titleStub;

    @NonNull
    public final View separatorView;

    /**
     * There are two CalvizoIconViewStub arguments and three CalvizoTextViewStub arguments, and
     * they are told apart only by position. The first icon stub is the left one, and the text
     * stubs go title, subtitle, then caption.
     */
    public StepperTextStubBinding(@NonNull Stepper stepper, @NonNull View view, @NonNull CalvizoIconViewStub calvizoIconViewStub, @NonNull CalvizoIconViewStub calvizoIconViewStub2, @NonNull ConstraintLayout constraintLayout, @NonNull CalvizoTextViewStub calvizoTextViewStub, @NonNull CalvizoTextViewStub calvizoTextViewStub2, @NonNull CalvizoTextViewStub calvizoTextViewStub3, @NonNull CalvizoTextView calvizoTextView) {
        this.stepper = stepper;
        this.separatorView = view;
        this.leftIconStub = calvizoIconViewStub;
        this.rightIconStub = calvizoIconViewStub2;
        this.contentLayout = constraintLayout;
        this.titleStub = calvizoTextViewStub;
        this.subtitleStub = calvizoTextViewStub2;
        this.captionStub = calvizoTextViewStub3;
        this.countText = calvizoTextView;
    }

    /**
     * The root is the Stepper itself, so the stepper field and getRoot() return the same object.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.stepper;
    }

  @NonNull
  public static StepperTextStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static StepperTextStubBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static StepperTextStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stepper_text_stub, parent, false);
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
  public static StepperTextStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.left_icon_stub;
      CalvizoIconViewStub calvizoIconViewStub = ViewBindings.findChildViewById(rootView, id);
      if (calvizoIconViewStub == null) {
        break missingId;
      }

      id = R.id.right_icon_stub;
      CalvizoIconViewStub calvizoIconViewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoIconViewStub2 == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub calvizoTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      CalvizoTextViewStub calvizoTextViewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub2 == null) {
        break missingId;
      }

      id = R.id.caption_stub;
      CalvizoTextViewStub calvizoTextViewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub3 == null) {
        break missingId;
      }

      id = R.id.count_text;
      CalvizoTextView calvizoTextView = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextView == null) {
        break missingId;
      }
      return new StepperTextStubBinding((Stepper) rootView, view, calvizoIconViewStub, calvizoIconViewStub2, constraintLayout, calvizoTextViewStub, calvizoTextViewStub2, calvizoTextViewStub3, calvizoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

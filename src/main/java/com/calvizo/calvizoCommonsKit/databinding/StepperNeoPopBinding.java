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
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.TiltFrameLayout;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperNeoPop;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Holds a neo-pop stepper with a tilt frame, icons, a title and a count text.
 */
public final class StepperNeoPopBinding implements ViewBinding {
    @NonNull
    public final CalvizoTextView countText;

    @NonNull
    public final CalvizoIconViewStub leftIconStub;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CalvizoIconViewStub rightIconStub;

    @NonNull
    public final StepperNeoPop stepper;

    @NonNull
    public final TiltFrameLayout tiltLayout;

    @NonNull
    public final CalvizoTextViewStub titleStub;

    /**
     * The first icon stub is the left icon and the second is the right icon. The tilt layout and
     * the content layout are different objects, and only their types tell them apart here.
     */
    public StepperNeoPopBinding(@NonNull StepperNeoPop stepperNeoPop, @NonNull CalvizoIconViewStub calvizoIconViewStub, @NonNull CalvizoIconViewStub calvizoIconViewStub2, @NonNull ConstraintLayout constraintLayout, @NonNull TiltFrameLayout tiltFrameLayout, @NonNull CalvizoTextViewStub calvizoTextViewStub, @NonNull CalvizoTextView calvizoTextView) {
        this.stepper = stepperNeoPop;
        this.leftIconStub = calvizoIconViewStub;
        this.rightIconStub = calvizoIconViewStub2;
        this.contentLayout = constraintLayout;
        this.tiltLayout = tiltFrameLayout;
        this.titleStub = calvizoTextViewStub;
        this.countText = calvizoTextView;
    }

    /**
     * The root is the StepperNeoPop itself, so the stepper field and getRoot() are the same
     * object. The tilt frame is a child of it, not the root.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.stepper;
    }

  @NonNull
  public static StepperNeoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout's views into the given parent, the view itself, and binds them.
   */
  @NonNull
  public static StepperNeoPopBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.stepper_neo_pop, parent);
    return bind(parent);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static StepperNeoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stepper_neo_pop, parent, false);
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
  public static StepperNeoPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tilt_layout;
      TiltFrameLayout tiltFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiltFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub calvizoTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub == null) {
        break missingId;
      }

      id = R.id.count_text;
      CalvizoTextView calvizoTextView = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextView == null) {
        break missingId;
      }
      return new StepperNeoPopBinding((StepperNeoPop) rootView, calvizoIconViewStub, calvizoIconViewStub2, constraintLayout, tiltFrameLayout, calvizoTextViewStub, calvizoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

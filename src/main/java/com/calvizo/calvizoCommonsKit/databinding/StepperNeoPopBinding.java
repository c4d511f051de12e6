/*
 * Binds the stepper_neo_pop layout, whose root is a StepperNeoPop. Its children are two icon
 * stubs, a content ConstraintLayout, a TiltFrameLayout, a title stub and a count text. A binding
 * can fill a caller's parent from the layout, construct a new StepperNeoPop, or bind an existing
 * tree. Every path ends in bind, which resolves six ids in order and casts the root.
 */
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
     * leftIconStub and rightIconStub share one type, so swapping their positions compiles and
     * silently exchanges left and right.
     */
    public StepperNeoPopBinding(@NonNull StepperNeoPop stepper, @NonNull CalvizoIconViewStub leftIconStub, @NonNull CalvizoIconViewStub rightIconStub, @NonNull ConstraintLayout contentLayout, @NonNull TiltFrameLayout tiltLayout, @NonNull CalvizoTextViewStub titleStub, @NonNull CalvizoTextView countText) {
        this.stepper = stepper;
        this.leftIconStub = leftIconStub;
        this.rightIconStub = rightIconStub;
        this.contentLayout = contentLayout;
        this.tiltLayout = tiltLayout;
        this.titleStub = titleStub;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the stepper itself, so getRoot and the stepper field are the same object.
        return this.stepper;
    }

  @NonNull
  public static StepperNeoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this path creates an unattached StepperNeoPop.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout's views into the given parent, the view itself, and binds them.
   */
  @NonNull
  public static StepperNeoPopBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.stepper_neo_pop, parent);
    // bind casts this parent to StepperNeoPop, so the parent must be one; any other ViewGroup
    // throws ClassCastException after its six children are found.
    return bind(parent);
  }

  /**
   * Makes a new StepperNeoPop, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static StepperNeoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the inflater's Context is used; the layout resource is not inflated on this line.
    View root = new StepperNeoPop(inflater.getContext());
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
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
    // id tracks the lookup underway, so after a break it holds the id reported below.
    int id;
    missingId: {
      id = R.id.left_icon_stub;
      CalvizoIconViewStub leftIconStub = ViewBindings.findChildViewById(rootView, id);
      if (leftIconStub == null) {
        break missingId;
      }

      id = R.id.right_icon_stub;
      CalvizoIconViewStub rightIconStub = ViewBindings.findChildViewById(rootView, id);
      if (rightIconStub == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tilt_layout;
      TiltFrameLayout tiltLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiltLayout == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.count_text;
      CalvizoTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // Example: a plain FrameLayout root that holds all six children gets through every lookup
      // and then fails this cast.
      return new StepperNeoPopBinding((StepperNeoPop) rootView, leftIconStub, rightIconStub, contentLayout, tiltLayout, titleStub, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If title_stub is missing, the first four lookups succeed and the message ends in
    // id/title_stub; count_text is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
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
}

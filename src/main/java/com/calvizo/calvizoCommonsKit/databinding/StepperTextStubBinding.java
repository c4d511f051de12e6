package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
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
}

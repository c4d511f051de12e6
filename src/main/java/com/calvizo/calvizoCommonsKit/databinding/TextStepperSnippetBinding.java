package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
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

    /**
     * label and labelRight share one type, so their order must match the fields.
     */
    public TextStepperSnippetBinding(
            @NonNull final TextStepperSnippet rootView,
            @NonNull final Stepper circularStepper,
            @NonNull final CalvizoTextView label,
            @NonNull final CalvizoTextView labelRight) {
        this.rootView = rootView;
        this.circularStepper = circularStepper;
        this.label = label;
        this.labelRight = labelRight;
    }

    /**
     * Returns the TextStepperSnippet root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

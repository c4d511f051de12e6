package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout holding a CalvizoTextViewStub and three divider views.
 */
public final class CalvizoTextViewStubLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CalvizoTextViewStub textStub;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    /**
     * The three dividers are all plain View, so their order here decides which field each one
     * lands in. A wrong order compiles without error.
     */
    public CalvizoTextViewStubLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CalvizoTextViewStub textStub, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider) {
        this.rootView = rootView;
        this.textStub = textStub;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds both a checkbox and a radio button under one frame root, so either selection control can
 * be used from the same layout.
 */
public final class CheckRadioBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout radioContainer;
    @NonNull
    public final FrameLayout rootView_;
    @NonNull
    public final RadioButton radioButton;
    /**
     * The radio button is passed after its container frame, matching the constructor parameters,
     * not the field declaration order.
     */
    public CheckRadioBinding(@NonNull final FrameLayout rootView_, @NonNull final CheckBox checkBox, @NonNull final FrameLayout radioContainer, @NonNull final RadioButton radioButton) {
        this.rootView_ = rootView_;
        this.checkBox = checkBox;
        this.radioContainer = radioContainer;
        this.radioButton = radioButton;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}

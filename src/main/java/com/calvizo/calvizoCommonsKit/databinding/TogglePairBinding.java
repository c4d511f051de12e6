package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.ToggleButton;

/**
 * Holds two toggle buttons.
 */
public final class TogglePairBinding implements ViewBinding {

    @NonNull
    public final ToggleButton firstToggle;
    @NonNull
    public final ToggleButton secondToggle;

    /**
     * The first ToggleButton passed also serves as the root.
     */
    public TogglePairBinding(@NonNull ToggleButton toggleButton, @NonNull ToggleButton toggleButton2) {
        this.firstToggle = toggleButton;
        this.secondToggle = toggleButton2;
    }

    /**
     * The root is firstToggle, so secondToggle is reached only through its own field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.firstToggle;
    }
}

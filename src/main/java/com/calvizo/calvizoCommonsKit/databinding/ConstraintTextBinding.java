package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a single text view under a ConstraintLayout root.
 */
public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZTextView text;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

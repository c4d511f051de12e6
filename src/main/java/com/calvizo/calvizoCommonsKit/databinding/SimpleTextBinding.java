package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * SimpleTextBinding has two ConstraintLayouts. The first argument is the root, and the second is
 * contentLayout.
 */
public final class SimpleTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView textView;

    /**
     * Both layout parameters share a type, so passing them in the wrong order compiles but makes
     * getRoot return the inner layout.
     */
    public SimpleTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZTextView zTextView) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.textView = zTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

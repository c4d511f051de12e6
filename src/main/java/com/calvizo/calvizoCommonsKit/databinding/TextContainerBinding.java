package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds references to a text view and its container under a ConstraintLayout root.
 */
public final class TextContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ZTextView textView;

    /**
     * The parameter order is root, text view, then container, which differs from the field order,
     * so positional calls must follow it.
     */
    public TextContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView textView,  @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.textView = textView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

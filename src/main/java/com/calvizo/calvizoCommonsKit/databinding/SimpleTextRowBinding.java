package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a row with one title inside a LinearLayout container under a ConstraintLayout root.
 */
public final class SimpleTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout radioRowContainer;
    @NonNull
    public final ZTextView leftTitle;

    /**
     * Callers must still supply all four views in this order, since the signature fixes the
     * argument list.
     */
    public SimpleTextRowBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout radioRow,
            @NonNull final LinearLayout radioRowContainer,
            @NonNull final ZTextView leftTitle) {
        this.rootView = rootView;
        this.radioRowContainer = radioRowContainer;
        this.leftTitle = leftTitle;
    }

    /**
     * The root is the view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

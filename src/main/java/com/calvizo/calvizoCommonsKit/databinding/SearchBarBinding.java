/*
 * Holds an outer ConstraintLayout root, an inner container layout and a VSearchBar. The
 * constructor takes them in that order, and getRoot returns the outer root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.molecules.VSearchBar;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final VSearchBar search;

    /**
     * rootView and containerLayout share the ConstraintLayout type, so swapping the first two
     * arguments compiles but makes getRoot return the inner container.
     */
    public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull VSearchBar search) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.search = search;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVH;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for two AutoSizeEditTextVH fields, each with a plain View line, under a heading.
 */
public final class AutoSizeEditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AutoSizeEditTextVH etName;
    @NonNull
    public final View lineName;
    @NonNull
    public final AutoSizeEditTextVH etName2;
    @NonNull
    public final View lineName2;
    @NonNull
    public final ZTextView tvHeading;

    /**
     * The pairs (etName, lineName) and (etName2, lineName2) share types. Mixing up positions
     * compiles and binds the wrong line to a field.
     */
    public AutoSizeEditTextBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final AutoSizeEditTextVH etName,
            @NonNull final View lineName,
            @NonNull final AutoSizeEditTextVH etName2,
            @NonNull final View lineName2,
            @NonNull final ZTextView tvHeading) {
        this.rootView = rootView;
        this.etName = etName;
        this.lineName = lineName;
        this.etName2 = etName2;
        this.lineName2 = lineName2;
        this.tvHeading = tvHeading;
    }

    /**
     * Returns the outer ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

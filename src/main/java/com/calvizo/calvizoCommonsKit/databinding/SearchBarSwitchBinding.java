package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

/**
 * Holds the views of a search bar row with a toggle switch. Every field is final and set once in
 * the constructor, so the holder never changes which views it points to.
 */
public final class SearchBarSwitchBinding implements ViewBinding {
    @NonNull
    public final Layer layer;

    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BShapeableImageView shapeableImage;

    @NonNull
    public final VSearchBar searchBar;

    @NonNull
    public final Switch toggleSwitch;

    /**
     * The argument order differs from the field order. Callers must pass the views in exactly this
     * sequence, because swapping two arguments of the same type would still compile.
     */
    public SearchBarSwitchBinding(@NonNull View view, @NonNull VSearchBar vSearchBar, @NonNull Switch switchView, @NonNull Layer layer, @NonNull ConstraintLayout constraintLayout, @NonNull BShapeableImageView bShapeableImageView) {
        this.rootView = view;
        this.searchBar = vSearchBar;
        this.toggleSwitch = switchView;
        this.layer = layer;
        this.container = constraintLayout;
        this.shapeableImage = bShapeableImageView;
    }

    /**
     * Returns the plain View passed first, not the container layout. Code that needs the
     * ConstraintLayout must use the container field instead.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

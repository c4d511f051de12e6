package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * BottomToolbarBinding is the binding of the bottom toolbar that CrystalMapSnippetBinding2 holds
 * as its appBarLayout. No code reads its views, so it keeps only its root.
 */
public final class BottomToolbarBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public BottomToolbarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

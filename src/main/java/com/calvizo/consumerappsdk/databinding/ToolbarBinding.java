/*
 * Pairs a LinearLayout root with an appcompat Toolbar and a nested IconTextBinding, storing the
 * references it is given. The nested binding's own fields reach the views inside it, and getRoot
 * returns only the outer layout.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final IconTextBinding contentLayout;

    public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull IconTextBinding contentLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Groups a LinearLayout root with a nested LinearLayout and two buttons, holding references the
 * caller supplies. Nothing here finds or checks the views, and getRoot returns the outer layout
 * only.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

public final class DualButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final ZButton primaryButton;

    @NonNull
    public final ZButton secondaryButton;

    public DualButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
            @NonNull ZButton primaryButton, @NonNull ZButton secondaryButton) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Wraps a ConstraintLayout as a ViewBinding whose only field is that layout, so getRoot returns
 * exactly the view given to the constructor.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ContainerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Declares a data-binding holder for a layout with one FrameLayout, exposed as a non-null field.
 * It passes 0 to the superclass because it tracks no observable fields.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout2) {
        super(dataBindingComponent, view, 0);
        this.frameLayout = frameLayout2;
    }
}

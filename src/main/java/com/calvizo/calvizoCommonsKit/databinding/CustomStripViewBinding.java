package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the CustomStripView itself, holding one ZTextView and one CalvizoTextView label.
 */
public final class CustomStripViewBinding implements ViewBinding {
    @NonNull
    public final CustomStripView rootView;

    @NonNull
    public final ZTextView text;

    @NonNull
    public final CalvizoTextView label;

    /**
     * The text and label parameters have different types, so swapping them fails to compile.
     */
    public CustomStripViewBinding(@NonNull CustomStripView rootView, @NonNull ZTextView text, @NonNull CalvizoTextView label) {
        this.rootView = rootView;
        this.text = text;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

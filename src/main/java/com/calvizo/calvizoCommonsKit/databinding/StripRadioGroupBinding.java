package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup;

/**
 * Wraps a single checkable strip radio group inside a linear layout root; getRoot returns the
 * wrapper, not the group.
 */
public final class StripRadioGroupBinding implements ViewBinding {
    @NonNull
    public final ZCheckableStripRadioGroup stripRadioGroup;
    @NonNull
    public final LinearLayout rootView_;
    public StripRadioGroupBinding(@NonNull final LinearLayout rootView_, @NonNull final ZCheckableStripRadioGroup stripRadioGroup) {
        this.rootView_ = rootView_;
        this.stripRadioGroup = stripRadioGroup;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}

package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a FrameLayout.
 */
public final class ViewStubFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The stub argument is accepted but not stored, so only the root can be reached through this
     * binding.
     */
    public ViewStubFrameBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stub) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

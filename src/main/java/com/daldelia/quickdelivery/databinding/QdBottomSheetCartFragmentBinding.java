package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the cart bottom sheet: the sheet's root, into which its child fragments go. The
 * views are built in code, so no layout resource is needed; the containers get generated ids for
 * fragment transactions.
 */
public final class QdBottomSheetCartFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public QdBottomSheetCartFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdBottomSheetCartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = CodeLayouts.withId(new FrameLayout(context));
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new QdBottomSheetCartFragmentBinding(root);
    }
}

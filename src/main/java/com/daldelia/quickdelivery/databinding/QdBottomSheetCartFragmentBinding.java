package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

    /** The tap area above the cart that dismisses the sheet; hidden until the sheet shows it. */
    @NonNull
    public final ViewBinding topButtonContainer;

    /** Hosts the cart fragment. */
    @NonNull
    public final FrameLayout fragmentContainer;

    public QdBottomSheetCartFragmentBinding(@NonNull FrameLayout rootView, @NonNull ViewBinding topButtonContainer,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.topButtonContainer = topButtonContainer;
        this.fragmentContainer = fragmentContainer;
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
        LinearLayout column = CodeLayouts.column(context);
        FrameLayout topButton = CodeLayouts.frame(context);
        topButton.setVisibility(View.GONE);
        FrameLayout fragmentContainer = CodeLayouts.frame(context);
        column.addView(topButton, CodeLayouts.matchWrap());
        column.addView(fragmentContainer, CodeLayouts.matchMatch());
        root.addView(column, CodeLayouts.matchMatch());
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new QdBottomSheetCartFragmentBinding(root, CodeLayouts.rootBinding(topButton), fragmentContainer);
    }
}

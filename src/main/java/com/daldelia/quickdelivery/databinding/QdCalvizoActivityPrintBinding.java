package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the print activity: the container of its landing and preview pages. The views
 * are built in code, so no layout resource is needed; the containers get generated ids for
 * fragment transactions.
 */
public final class QdCalvizoActivityPrintBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout printContainer;

    public QdCalvizoActivityPrintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout printContainer) {
        this.rootView = rootView;
        this.printContainer = printContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdCalvizoActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        FrameLayout root = CodeLayouts.withId(new FrameLayout(context));
        FrameLayout printContainer = CodeLayouts.frame(context);
        root.addView(printContainer, CodeLayouts.matchMatch());
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), null, false);
        return new QdCalvizoActivityPrintBinding(root, printContainer);
    }
}

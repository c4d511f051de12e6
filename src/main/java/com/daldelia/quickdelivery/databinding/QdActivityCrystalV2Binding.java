package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the order tracking (crystal) activity: the page fragment's container, with the
 * container of the checkout animation over it. The views are built in code, so no layout resource
 * is needed; the containers get generated ids for fragment transactions.
 */
public final class QdActivityCrystalV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout checkoutAnimationContainer;

    public QdActivityCrystalV2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout checkoutAnimationContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.checkoutAnimationContainer = checkoutAnimationContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdActivityCrystalV2Binding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        FrameLayout root = CodeLayouts.withId(new FrameLayout(context));
        FrameLayout fragmentContainer = CodeLayouts.frame(context);
        root.addView(fragmentContainer, CodeLayouts.matchMatch());
        FrameLayout checkoutAnimationContainer = CodeLayouts.frame(context);
        root.addView(checkoutAnimationContainer, CodeLayouts.matchMatch());
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), null, false);
        return new QdActivityCrystalV2Binding(root, fragmentContainer, checkoutAnimationContainer);
    }
}

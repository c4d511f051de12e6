package com.calvizo.commonWidgetizedUiKit.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;

/**
 * View binding of the widgetized bottom sheet: the sheet's fragment container along the bottom,
 * the outer background behind it, and the outer (close) icon just above it. The views are built
 * in code, so no layout resource is needed.
 */
public final class CwBottomsheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CalvizoIconView outerIcon;

    @NonNull
    public final View outerBg;

    public CwBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull CalvizoIconView outerIcon, @NonNull View outerBg) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.outerIcon = outerIcon;
        this.outerBg = outerBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CwBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout fragmentContainer = new FrameLayout(context);
        fragmentContainer.setId(View.generateViewId());
        View outerBg = new View(context);
        outerBg.setId(View.generateViewId());
        CalvizoIconView outerIcon = new CalvizoIconView(context);
        outerIcon.setId(View.generateViewId());

        // The background spans from the top of the content to the bottom of the sheet.
        ConstraintLayout.LayoutParams bgParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        bgParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        bgParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        bgParams.topToTop = fragmentContainer.getId();
        bgParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(outerBg, bgParams);

        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(outerIcon, iconParams);

        // Its height wraps its page within the constraints the sheet sets (the max height applies
        // to a match-constraint height only), and the page is measured at that height.
        ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        containerParams.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP;
        containerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        containerParams.topToBottom = outerIcon.getId();
        containerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(fragmentContainer, containerParams);

        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CwBottomsheetBinding(root, fragmentContainer, outerIcon, outerBg);
    }
}

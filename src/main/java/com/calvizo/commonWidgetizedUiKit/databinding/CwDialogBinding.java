/*
 * Builds the dialog's view tree in code and hands out typed references to it. inflate creates the
 * four children, gives each a generated id, and adds them in a fixed order. The gradient goes
 * first so it draws beneath everything, then the fragment container, then the outer icon and the
 * outer media, which both anchor to the container's id, so that id must be set before
 * aboveContainer is called. A ConstraintLayout draws later children on top, so reordering the
 * addView calls changes which view covers which.
 */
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
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;

/**
 * View binding of the widgetized dialog: the dialog's fragment container in the middle of a
 * full-size root, the outer icon and the outer media stub just above it, and a gradient view along
 * the bottom. The views are built in code, so no layout resource is needed.
 */
public final class CwDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CalvizoIconView outerIcon;

    @NonNull
    public final BMediaViewStub outerMedia;

    @NonNull
    public final View viewBottomGradient;

    /**
     * Keeps the views as passed; inflate calls it with the views it has just built and wired
     * together.
     */
    public CwDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull CalvizoIconView outerIcon, @NonNull BMediaViewStub outerMedia,
            @NonNull View viewBottomGradient) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.outerIcon = outerIcon;
        this.outerMedia = outerMedia;
        this.viewBottomGradient = viewBottomGradient;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CwDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        View viewBottomGradient = new View(context);
        viewBottomGradient.setId(View.generateViewId());
        // The gradient starts hidden and takes no space until a caller makes it visible.
        viewBottomGradient.setVisibility(View.GONE);
        FrameLayout fragmentContainer = new FrameLayout(context);
        fragmentContainer.setId(View.generateViewId());
        CalvizoIconView outerIcon = new CalvizoIconView(context);
        outerIcon.setId(View.generateViewId());
        BMediaViewStub outerMedia = new BMediaViewStub(context);
        outerMedia.setId(View.generateViewId());

        // The gradient fills the lower part of the screen, behind the dialog.
        ConstraintLayout.LayoutParams gradientParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, 0);
        // With the height mode set to percent, the height is half the root's height: on a 2000 px
        // tall root the gradient is 1000 px, pinned to the bottom edge.
        gradientParams.matchConstraintPercentHeight = 0.5f;
        gradientParams.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
        gradientParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        gradientParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        gradientParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(viewBottomGradient, gradientParams);

        // The dialog's content is centred in the root.
        ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Constraining a wrap-content height to both top and bottom centres the container
        // vertically with the default 0.5 bias, while the match-constraint width spans from start
        // to end.
        containerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        containerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        containerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(fragmentContainer, containerParams);

        // The outer icon and the outer media sit centred just above the content.
        root.addView(outerIcon, aboveContainer(fragmentContainer.getId()));
        // Both views get identical constraints, so they occupy the same spot; the media, added
        // last, draws over the icon.
        root.addView(outerMedia, aboveContainer(fragmentContainer.getId()));

        // Attaching needs both the flag and a parent; otherwise the root is returned unattached,
        // keeping its own match-parent params.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CwDialogBinding(root, fragmentContainer, outerIcon, outerMedia, viewBottomGradient);
    }

    /**
     * Returns new params on each call, so the icon and the media never share one object; only the
     * bottom is tied vertically, to the container's top, so the view rests just above the
     * container, centred horizontally.
     */
    private static ConstraintLayout.LayoutParams aboveContainer(int containerId) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToTop = containerId;
        return params;
    }
}

/*
 * Holds a ConstraintLayout root with a frame container, an icon view, a media view stub and a
 * divider, all passed in already built, and getRoot returns the root.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;

public final class MediaViewStubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final CalvizoIconView iconView;
    @NonNull
    public final BMediaViewStub mediaViewStub;
    @NonNull
    public final View divider;
    /**
     * The parameter order matches the field order, with the root first.
     */
    public MediaViewStubBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull CalvizoIconView iconView,
            @NonNull BMediaViewStub mediaViewStub,
            @NonNull View divider) {
        // Stored as root, because this binding has no rootView field, unlike ButtonsLayoutBinding
        // and ConstraintFrameIconBinding.
        this.root = rootView;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.mediaViewStub = mediaViewStub;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calvizo.calvizoCommonsKit.ui.customviews.collapsibleBulletPointList.CollapsibleBulletPointList;
import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.SeparatorV2View;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with two CollapsibleBulletPointList children, a nested
 * bulletLayout, a Group, buttons and a ViewStub.
 */
public final class CollapsibleBulletPointListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZButton button;

    @NonNull
    public final View divider;

    @NonNull
    public final CollapsibleBulletPointList firstList;

    @NonNull
    public final CollapsibleBulletPointList secondList;

    @NonNull
    public final ConstraintLayout bulletLayout;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final Group group;

    @NonNull
    public final ZButtonWithLoader loaderButton;

    @NonNull
    public final SeparatorV2View separator;

    /**
     * Keeps the ViewStub reference itself, not whatever it may later inflate.
     */
    @NonNull
    public final ViewStub stub;

    /**
     * firstList and secondList share a type, as do title and subtitle, and rootView and
     * bulletLayout. Swapped arguments of the same type compile silently, so order must follow this
     * signature.
     */
    public CollapsibleBulletPointListBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton button, @NonNull View divider, @NonNull CollapsibleBulletPointList firstList, @NonNull CollapsibleBulletPointList secondList, @NonNull ConstraintLayout bulletLayout, @NonNull ZTextView title, @NonNull ZTextView subtitle, @NonNull ZRoundedImageView image, @NonNull Group group, @NonNull ZButtonWithLoader loaderButton, @NonNull SeparatorV2View separator, @NonNull ViewStub stub) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.firstList = firstList;
        this.secondList = secondList;
        this.bulletLayout = bulletLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.group = group;
        this.loaderButton = loaderButton;
        this.separator = separator;
        this.stub = stub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

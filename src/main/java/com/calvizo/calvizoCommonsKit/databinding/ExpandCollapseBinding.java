package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.ExpandCollapseType1View;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.list.BulletPointList;

/**
 * Holds an expand/collapse snippet with a title and two bullet lists.
 */
public final class ExpandCollapseBinding implements ViewBinding {

    @NonNull
    public final ExpandCollapseType1View expandView;
    @NonNull
    public final BulletPointList primaryBullets;
    @NonNull
    public final BulletPointList secondaryBullets;
    @NonNull
    public final CalvizoTextView titleText;

    /**
     * The first BulletPointList is the primary list and the second is the secondary one. Both
     * share a type, so argument order alone decides the mapping.
     */
    public ExpandCollapseBinding(@NonNull ExpandCollapseType1View expandCollapseType1View, @NonNull CalvizoTextView calvizoTextView, @NonNull BulletPointList bulletPointList, @NonNull BulletPointList bulletPointList2) {
        this.expandView = expandCollapseType1View;
        this.titleText = calvizoTextView;
        this.primaryBullets = bulletPointList;
        this.secondaryBullets = bulletPointList2;
    }

    /**
     * The root is the snippet view itself, so expandView and getRoot() are the same object.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.expandView;
    }
}

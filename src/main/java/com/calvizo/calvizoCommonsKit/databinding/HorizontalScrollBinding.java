package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener;

/**
 * Binding whose root is a HorizontalScrollViewWithScrollListener. It also has a separate
 * scrollView field of the same type.
 */
public final class HorizontalScrollBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollViewWithScrollListener rootView;
    @NonNull
    public final ZRoundedImageView ivTopView;
    @NonNull
    public final HorizontalScrollViewWithScrollListener scrollView;
    @NonNull
    public final FrameLayout zStar;

    /**
     * rootView and scrollView share one type. The shown code does not require them to be distinct
     * objects, and they are stored independently.
     */
    public HorizontalScrollBinding(
            @NonNull final HorizontalScrollViewWithScrollListener rootView,
            @NonNull final ZRoundedImageView ivTopView,
            @NonNull final HorizontalScrollViewWithScrollListener scrollView,
            @NonNull final FrameLayout zStar) {
        this.rootView = rootView;
        this.ivTopView = ivTopView;
        this.scrollView = scrollView;
        this.zStar = zStar;
    }

    /**
     * Returns rootView, not scrollView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ThreeDotIndicatorViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a pager card: a ViewPager2, two indicator stubs, a media view, a label layer and overlay
 * views.
 */
public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final BMediaView media;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ThreeDotIndicatorViewStub indicator1;
    @NonNull
    public final ThreeDotIndicatorViewStub indicator2;
    @NonNull
    public final Layer labelLayer;
    @NonNull
    public final LinearLayout label;
    @NonNull
    public final View overlay;
    @NonNull
    public final ViewPager2 pager;
    /**
     * This is a second FrameLayout, separate from rootView; use rootView for the top-level view.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final Space space;
    @NonNull
    public final View topGradientOverlay;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;

    /**
     * The parameter order differs from the field order, and several parameters are plain Views, so
     * divider, overlay and topGradientOverlay can be swapped without a compile error.
     */
    public ViewPagerBinding(@NonNull FrameLayout rootView, @NonNull BMediaView media, @NonNull View divider, @NonNull ThreeDotIndicatorViewStub indicator1, @NonNull ThreeDotIndicatorViewStub indicator2, @NonNull ZTextView subtitle, @NonNull ZTextView title, @NonNull LinearLayout label, @NonNull Layer labelLayer, @NonNull View overlay, @NonNull Space space, @NonNull FrameLayout root, @NonNull ConstraintLayout container, @NonNull View topGradientOverlay, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.media = media;
        this.divider = divider;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.subtitle = subtitle;
        this.title = title;
        this.label = label;
        this.labelLayer = labelLayer;
        this.overlay = overlay;
        this.space = space;
        this.root = root;
        this.container = container;
        this.topGradientOverlay = topGradientOverlay;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

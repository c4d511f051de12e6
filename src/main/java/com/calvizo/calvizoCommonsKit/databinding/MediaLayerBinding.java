package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.BProgressBarViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonWithLoaderViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a main media view and a label group, whose parts are tied together by a constraint Layer.
 */
public final class MediaLayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButtonWithLoaderViewStub button;
    @NonNull
    public final CalvizoIconViewStub icon;
    @NonNull
    public final CalvizoIconView labelIcon;
    @NonNull
    public final Layer labelLayer;
    @NonNull
    public final BMediaView labelMedia;
    @NonNull
    public final BProgressBarViewStub loader;
    @NonNull
    public final BMediaView media;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;

    /**
     * The button, icon and loader are stubs that stay uninflated until a caller inflates them.
     */
    public MediaLayerBinding(@NonNull ConstraintLayout rootView, @NonNull BMediaView labelMedia, @NonNull Layer labelLayer, @NonNull CalvizoIconView labelIcon, @NonNull BMediaView media, @NonNull BProgressBarViewStub loader, @NonNull ZButtonWithLoaderViewStub button, @NonNull CalvizoIconViewStub icon, @NonNull ZTextView subtitle, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.labelMedia = labelMedia;
        // The Layer only groups the label views for shared transforms or visibility; it adds no
        // view of its own.
        this.labelLayer = labelLayer;
        this.labelIcon = labelIcon;
        this.media = media;
        this.loader = loader;
        this.button = button;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

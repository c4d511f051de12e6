package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.PrefixMediaTextViewStub;

/**
 * The root is an OverlayBadgeView, so getRoot returns that custom view typed as a plain View.
 */
public final class OverlayBadgeMediaBinding implements ViewBinding {
    @NonNull
    public final OverlayBadgeView rootView;
    @NonNull
    public final BMediaView leftMedia;
    @NonNull
    public final BMediaView rightMedia;
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;
    @NonNull
    public final BMediaView topMedia;
    @NonNull
    public final BMediaView centerMedia;
    @NonNull
    public final BMediaView bottomMedia;
    @NonNull
    public final PrefixMediaTextViewStub titleStub;
    @NonNull
    public final PrefixMediaTextViewStub subtitleStub;
    @NonNull
    public final PrefixMediaTextViewStub valueStub;
    @NonNull
    public final PrefixMediaTextViewStub footerStub;
    @NonNull
    public final PrefixMediaTextViewStub extraStub;

    /**
     * Several arguments share a type: four BMediaView and five PrefixMediaTextViewStub parameters.
     * A swapped argument still compiles, so callers must keep the declared order.
     */
    public OverlayBadgeMediaBinding(@NonNull OverlayBadgeView rootView, @NonNull BMediaView leftMedia, @NonNull BMediaView rightMedia, @NonNull View divider, @NonNull View separator, @NonNull BMediaView topMedia, @NonNull BMediaView centerMedia, @NonNull BMediaView bottomMedia, @NonNull PrefixMediaTextViewStub titleStub, @NonNull PrefixMediaTextViewStub subtitleStub, @NonNull PrefixMediaTextViewStub valueStub, @NonNull PrefixMediaTextViewStub footerStub, @NonNull PrefixMediaTextViewStub extraStub) {
        this.rootView = rootView;
        this.leftMedia = leftMedia;
        this.rightMedia = rightMedia;
        this.divider = divider;
        this.separator = separator;
        this.topMedia = topMedia;
        this.centerMedia = centerMedia;
        this.bottomMedia = bottomMedia;
        this.titleStub = titleStub;
        this.subtitleStub = subtitleStub;
        this.valueStub = valueStub;
        this.footerStub = footerStub;
        this.extraStub = extraStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

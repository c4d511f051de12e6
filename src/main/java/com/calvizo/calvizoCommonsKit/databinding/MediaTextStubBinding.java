package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.FlipperViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BottomClipLottieImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

/**
 * Binds a layout made mostly of view stubs, along with four guidelines, two text views and a
 * divider.
 */
public final class MediaTextStubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final CalvizoTextView bodyText;

    @NonNull
    public final BottomClipLottieImageViewStub lottieStub;

    @NonNull
    public final CalvizoIconViewStub iconStub;

    @NonNull
    public final HorizontalMediaTextViewStub mediaTextStub;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ZTextViewStub footerStub;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final BMediaViewStub mediaStub;

    @NonNull
    public final FlipperViewStub flipperStub;

    @NonNull
    public final ZTextViewStub subtitleStub;

    @NonNull
    public final CalvizoTextView footerText;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ZTextViewStub titleStub;

    @NonNull
    public final BMediaViewStub trailingMediaStub;

    /**
     * The parameter names differ from the field names they fill. textTemplate fills iconStub,
     * flipperViewStub fills flipperStub, and each *Template parameter fills the matching *Stub
     * field.
     */
    public MediaTextStubBinding(@NonNull ConstraintLayout rootView, @NonNull BottomClipLottieImageViewStub lottieStub, @NonNull FlipperViewStub flipperViewStub, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom, @NonNull HorizontalMediaTextViewStub mediaTextTemplate, @NonNull View divider, @NonNull BMediaViewStub mediaTemplate, @NonNull ZTextViewStub titleTemplate, @NonNull CalvizoIconViewStub textTemplate, @NonNull ZTextViewStub subtitleTemplate, @NonNull BMediaViewStub trailingMediaTemplate, @NonNull CalvizoTextView bodyText, @NonNull ZTextViewStub footerTemplate, @NonNull CalvizoTextView footerText) {
        this.rootView = rootView;
        this.lottieStub = lottieStub;
        this.flipperStub = flipperViewStub;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.mediaTextStub = mediaTextTemplate;
        this.divider = divider;
        this.mediaStub = mediaTemplate;
        this.titleStub = titleTemplate;
        // The field type here is CalvizoIconViewStub, even though the parameter is named
        // textTemplate.
        this.iconStub = textTemplate;
        this.subtitleStub = subtitleTemplate;
        this.trailingMediaStub = trailingMediaTemplate;
        this.bodyText = bodyText;
        this.footerStub = footerTemplate;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

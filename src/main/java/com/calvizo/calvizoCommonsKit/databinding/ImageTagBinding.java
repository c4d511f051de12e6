package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Holds an image plus two view stubs, so the badge and the text are inflated only when needed.
 */
public final class ImageTagBinding implements ViewBinding {
    @NonNull
    public final ImageTagView rootView;
    @NonNull
    public final BShapeableImageView image;
    @NonNull
    public final OverlayBadgeViewStub overlayBadge;
    @NonNull
    public final CalvizoTextViewStub text;

    /**
     * The overlay badge and text are stubs, so callers must inflate them before using their
     * content.
     */
    public ImageTagBinding(@NonNull ImageTagView rootView, @NonNull BShapeableImageView image, @NonNull OverlayBadgeViewStub overlayBadge, @NonNull CalvizoTextViewStub text) {
        this.rootView = rootView;
        this.image = image;
        this.overlayBadge = overlayBadge;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

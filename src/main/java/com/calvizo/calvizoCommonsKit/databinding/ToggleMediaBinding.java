package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.CustomToggleButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;

/**
 * Binding for a toggle that shows either media or a plain image; the root is the toggle button
 * itself, not a generic layout.
 */
public final class ToggleMediaBinding implements ViewBinding {
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final BMediaView mediaView;
    @NonNull
    public final CustomToggleButton rootView_;
    /**
     * The root comes first, then the media view and the image view, in that order.
     */
    public ToggleMediaBinding(@NonNull final CustomToggleButton rootView_, @NonNull final BMediaView mediaView, @NonNull final BShapeableImageView imageView) {
        this.rootView_ = rootView_;
        this.mediaView = mediaView;
        this.imageView = imageView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}

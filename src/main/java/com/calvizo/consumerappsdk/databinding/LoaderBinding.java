/*
 * Keeps references to a loading overlay's parts: the overlay itself as root, an animation view
 * stub, a progress bar and two plain ViewStubs. Nothing here inflates any stub.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;

public final class LoaderBinding implements ViewBinding {

    @NonNull
    public final NitroOverlay rootView;

    @NonNull
    public final ZLottieAnimationViewStub lottieStub;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Calling inflate on a ViewStub removes it from its parent, so after that these fields still
     * point at the detached stub, not at the view it produced.
     */
    @NonNull
    public final ViewStub firstStub;

    @NonNull
    public final ViewStub secondStub;

    public LoaderBinding(@NonNull NitroOverlay rootView,
            @NonNull ZLottieAnimationViewStub lottieStub, @NonNull ProgressBar progressBar,
            @NonNull ViewStub firstStub, @NonNull ViewStub secondStub) {
        this.rootView = rootView;
        this.lottieStub = lottieStub;
        this.progressBar = progressBar;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

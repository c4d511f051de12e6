package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;

public final class MediaSnippetBinding implements ViewBinding {

    @NonNull
    public final BMediaView rootView;

    @NonNull
    public final BShapeableImageViewStub itemsShapeableStub;

    @NonNull
    public final PlayerViewContainerViewStub itemsVideoPlayerViewStub;

    @NonNull
    public final ZLottieAnimationViewStub zLottieAnimationViewStub;

    /**
     * The last two parameters are stored in the opposite order to their field declarations, so
     * callers must pass the Lottie stub third and the video player stub fourth.
     */
    public MediaSnippetBinding(@NonNull BMediaView bMediaView, @NonNull BShapeableImageViewStub bShapeableImageViewStub, @NonNull ZLottieAnimationViewStub zLottieAnimationViewStub, @NonNull PlayerViewContainerViewStub playerViewContainerViewStub) {
        this.rootView = bMediaView;
        this.itemsShapeableStub = bShapeableImageViewStub;
        this.zLottieAnimationViewStub = zLottieAnimationViewStub;
        this.itemsVideoPlayerViewStub = playerViewContainerViewStub;
    }

    /**
     * This returns the same BMediaView that was passed as the first constructor argument. It is
     * always non-null.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

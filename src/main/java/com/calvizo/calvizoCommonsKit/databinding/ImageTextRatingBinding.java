package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBar;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetV2;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/**
 * Binding whose root is ImageTextRatingSnippetV2. Three of its fields are view stubs, and their
 * inflated content is not held here.
 */
public final class ImageTextRatingBinding implements ViewBinding {
    @NonNull
    public final ImageTextRatingSnippetV2 rootView;
    @NonNull
    public final ZLottieAnimationView addAnimationView;
    @NonNull
    public final BMediaView bmvSecondary;
    @NonNull
    public final BMediaView bmvTertiary;
    @NonNull
    public final FeedbackRatingBar ratingBar;
    @NonNull
    public final ZLottieAnimationViewStub stubBadge;
    @NonNull
    public final CalvizoTextViewStub stubSubtitle;
    @NonNull
    public final CalvizoTextViewStub stubTitle;

    /**
     * bmvSecondary and bmvTertiary are both BMediaView, and stubSubtitle and stubTitle are both
     * CalvizoTextViewStub. A swap in either pair compiles without error.
     */
    public ImageTextRatingBinding(
            @NonNull final ImageTextRatingSnippetV2 rootView,
            @NonNull final ZLottieAnimationView addAnimationView,
            @NonNull final BMediaView bmvSecondary,
            @NonNull final BMediaView bmvTertiary,
            @NonNull final FeedbackRatingBar ratingBar,
            @NonNull final ZLottieAnimationViewStub stubBadge,
            @NonNull final CalvizoTextViewStub stubSubtitle,
            @NonNull final CalvizoTextViewStub stubTitle) {
        this.rootView = rootView;
        this.addAnimationView = addAnimationView;
        this.bmvSecondary = bmvSecondary;
        this.bmvTertiary = bmvTertiary;
        this.ratingBar = ratingBar;
        // The stub fields hold the stub views themselves. Anything they later inflate must be
        // reached through the stub, not through this binding.
        this.stubBadge = stubBadge;
        this.stubSubtitle = stubSubtitle;
        this.stubTitle = stubTitle;
    }

    /**
     * Returns the ImageTextRatingSnippetV2 root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

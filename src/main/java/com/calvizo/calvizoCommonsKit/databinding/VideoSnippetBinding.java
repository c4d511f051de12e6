package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

/**
 * VideoSnippetBinding wraps a video snippet with a ZPlayerViewContainer. It also holds two rounded
 * images and three text views.
 */
public final class VideoSnippetBinding implements ViewBinding {

    @NonNull
    public final ZRoundedImageView avatar;

    @NonNull
    public final ZRoundedImageView thumbnail;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final ZTextView durationText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ZPlayerViewContainer playerContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The first ZRoundedImageView becomes thumbnail and the second becomes avatar. Of the
     * ZTextViews, the first is titleText, then subtitleText, then durationText.
     */
    public VideoSnippetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull ZRoundedImageView zRoundedImageView2, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZPlayerViewContainer zPlayerViewContainer, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3) {
        // The first ConstraintLayout is the root returned by getRoot. The later one becomes
        // contentLayout.
        this.rootView = constraintLayout;
        this.thumbnail = zRoundedImageView;
        this.titleText = zTextView;
        this.avatar = zRoundedImageView2;
        this.infoLayout = linearLayout;
        this.contentLayout = constraintLayout2;
        this.playerContainer = zPlayerViewContainer;
        this.subtitleText = zTextView2;
        this.durationText = zTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

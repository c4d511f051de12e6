package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippet;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

/**
 * Binding whose root is the banner snippet view itself. It has no separate root field, so
 * bannerSnippet doubles as the root.
 */
public final class VideoBannerBinding implements ViewBinding {
    @NonNull
    public final VideoBannerSnippet bannerSnippet;
    @NonNull
    public final ZTextView captionText;
    @NonNull
    public final ZPlayerViewContainer playerContainer;
    public VideoBannerBinding(@NonNull final VideoBannerSnippet bannerSnippet, @NonNull final ZTextView captionText, @NonNull final ZPlayerViewContainer playerContainer) {
        this.bannerSnippet = bannerSnippet;
        this.captionText = captionText;
        this.playerContainer = playerContainer;
    }
    /**
     * Returns bannerSnippet, so replacing that field also changes what getRoot returns.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.bannerSnippet;
    }
}

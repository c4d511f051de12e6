package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43;

/**
 * View binding for the type 43 snippet: a primary image, a secondary image, a FrameLayout
 * container and two static text views. getRoot returns the snippet view, which is also the owner
 * of the other views.
 */
public final class ImageTextType43Binding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZV2ImageTextSnippetType43 root;
    @NonNull
    public final ZRoundedImageView secondaryImage;
    @NonNull
    public final StaticTextView subtitle;
    @NonNull
    public final StaticTextView title;

    public ImageTextType43Binding(@NonNull ZV2ImageTextSnippetType43 rootView, @NonNull ZRoundedImageView image, @NonNull FrameLayout container, @NonNull StaticTextView title, @NonNull StaticTextView subtitle, @NonNull ZRoundedImageView secondaryImage) {
        this.root = rootView;
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.secondaryImage = secondaryImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

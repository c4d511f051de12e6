package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetVH;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer;

/**
 * Binding for the gift wrapping snippet. Its root is the snippet view holder view, and there is no
 * separate rootView_ field.
 */
public final class GiftWrappingBinding implements ViewBinding {
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final GiftWrappingSnippetVH giftSnippet;
    @NonNull
    public final ZRoundedImageView wrapImage;
    @NonNull
    public final ZPlayerViewContainer videoContainer;
    @NonNull
    public final ZTextView priceText;
    @NonNull
    public final ZRoundedImageView giftImage;
    @NonNull
    public final ZTextView messageText;
    @NonNull
    public final ImageTextTagStack tagStack;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final View dividerView;
    /**
     * The gift image and wrap image share a type and are passed gift first, then wrap; reversing
     * them compiles but swaps the pictures. The three text views come in title, message, price
     * order.
     */
    public GiftWrappingBinding(@NonNull final GiftWrappingSnippetVH giftSnippet, @NonNull final ZButton actionButton, @NonNull final ZRoundedImageView giftImage, @NonNull final ZRoundedImageView wrapImage, @NonNull final ConstraintLayout container, @NonNull final ZPlayerViewContainer videoContainer, @NonNull final ZTextView titleText, @NonNull final ImageTextTagStack tagStack, @NonNull final View dividerView, @NonNull final ZTextView messageText, @NonNull final ZTextView priceText) {
        this.giftSnippet = giftSnippet;
        this.actionButton = actionButton;
        this.giftImage = giftImage;
        this.wrapImage = wrapImage;
        this.container = container;
        this.videoContainer = videoContainer;
        this.titleText = titleText;
        this.tagStack = tagStack;
        this.dividerView = dividerView;
        this.messageText = messageText;
        this.priceText = priceText;
    }
    /**
     * Returns giftSnippet, so that field serves as both a child reference and the root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.giftSnippet;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.base.BNitroSeparator;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for an item with text, an image, two buttons in a container and a separator. The
 * separator is the last constructor argument.
 */
public final class NitroSeparatorItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ZTextView bodyText;
    @NonNull
    public final ZTextView captionText;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ZButton leftButton;
    @NonNull
    public final BNitroSeparator separator;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButton rightButton;

    /**
     * Four ZTextView arguments come in a row, followed by the left then right ZButton; same-type
     * swaps compile silently, so keep this order.
     */
    public NitroSeparatorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZTextView bodyText, @NonNull ZTextView captionText, @NonNull ZRoundedImageView imageView, @NonNull ZButton leftButton, @NonNull ZButton rightButton, @NonNull LinearLayout buttonContainer, @NonNull BNitroSeparator separator) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.imageView = imageView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.buttonContainer = buttonContainer;
        // BNitroSeparator is a custom view from the commons base package and is stored like any
        // other child.
        this.separator = separator;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

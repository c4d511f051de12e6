package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.BTicketBackground;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for the ticket snippet. It pairs the title, subtitle and image with the custom ticket
 * background view.
 */
public final class TicketSnippetBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BTicketBackground ticketBackground;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;

    /**
     * titleText and subtitleText are both ZTextView, so swapping them still compiles; callers must
     * keep this order.
     */
    public TicketSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull ZRoundedImageView imageView, @NonNull BTicketBackground ticketBackground) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.ticketBackground = ticketBackground;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

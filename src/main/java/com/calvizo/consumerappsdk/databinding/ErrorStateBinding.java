/*
 * Holds the views of an error panel under one ConstraintLayout: an icon, an action button, a
 * message text, and title and subtitle texts. The constructor only stores the references it is
 * given, and getRoot hands back the ConstraintLayout for attaching or inspecting.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ErrorStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ZButton actionButton;

    @NonNull
    public final CalvizoTextView messageText;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final ZTextView subtitleText;

    /**
     * messageText has a different view type from titleText and subtitleText, but those last two
     * share a type, so swapping them still compiles while binding the wrong views; callers must
     * keep this order.
     */
    public ErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull ZButton actionButton, @NonNull CalvizoTextView messageText,
            @NonNull ZTextView titleText, @NonNull ZTextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

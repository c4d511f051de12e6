package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a dialog's icon, title, message and two action buttons.
 */
public final class DialogActionsBinding implements ViewBinding {
    @NonNull
    public final ZButton negativeButton;

    @NonNull
    public final ZButton positiveButton;

    @NonNull
    public final ZTextView messageText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ZTextView titleText;

    /**
     * The first ZButton is the positive button and the second is the negative one. The first
     * ZTextView is the title and the second is the message. Swapping either pair would still
     * compile.
     */
    public DialogActionsBinding(@NonNull LinearLayout linearLayout, @NonNull ZButton zButton, @NonNull ZButton zButton2, @NonNull ImageView imageView, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2) {
        this.rootLayout = linearLayout;
        this.positiveButton = zButton;
        this.negativeButton = zButton2;
        this.iconImage = imageView;
        this.titleText = zTextView;
        this.messageText = zTextView2;
    }

    /**
     * The root is the outer LinearLayout, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.legacyViews.editText.ZTextInputEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of an input form with a title, an edit field and a submit button.
 */
public final class InputFormBinding2 implements ViewBinding {

    @NonNull
    public final ZButton submitButton;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout buttonContainer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ZTextView hintText;
    @NonNull
    public final ZTextInputEditText inputEditText;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;

    /**
     * The three ConstraintLayout arguments map by position to root, inner and button container.
     * The two View arguments map to the divider and then the bottom divider. The three ZTextView
     * arguments map to title, subtitle and hint. Reordering any of these would silently mis-wire
     * fields.
     */
    public InputFormBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZTextInputEditText zTextInputEditText, @NonNull ConstraintLayout constraintLayout3, @NonNull ZButton zButton, @NonNull View view, @NonNull View view2, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3) {
        this.rootLayout = constraintLayout;
        this.innerLayout = constraintLayout2;
        this.inputEditText = zTextInputEditText;
        this.buttonContainer = constraintLayout3;
        this.submitButton = zButton;
        this.dividerView = view;
        this.bottomDivider = view2;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.hintText = zTextView3;
    }

    /**
     * Returns the first ConstraintLayout passed, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

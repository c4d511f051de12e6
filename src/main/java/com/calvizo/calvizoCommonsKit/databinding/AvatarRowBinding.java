package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds an avatar row with a name, a detail text and two dividers.
 */
public final class AvatarRowBinding implements ViewBinding {

    @NonNull
    public final ZRoundedImageView avatarImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ZTextView detailText;
    @NonNull
    public final ZTextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The first View is the divider and the last View is the bottom divider. The first ZTextView
     * is the name and the second is the detail. All of these are mapped by position only.
     */
    public AvatarRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull View view2) {
        this.rootLayout = constraintLayout;
        this.dividerView = view;
        this.avatarImage = zRoundedImageView;
        this.nameText = zTextView;
        this.detailText = zTextView2;
        this.bottomDivider = view2;
    }

    /**
     * Returns the root ConstraintLayout, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

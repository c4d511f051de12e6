package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

/**
 * Holds one rounded image, an overlay view, and two circular icons.
 */
public final class CircularIconPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final ZCircularImageView leftIcon;

    @NonNull
    public final View overlay;

    @NonNull
    public final ZCircularImageView rightIcon;

    /**
     * The overlay comes before the icons here, unlike the field order, and leftIcon precedes
     * rightIcon. Both icons have the same type, so a swap compiles unnoticed.
     */
    public CircularIconPairBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull View overlay, @NonNull ZCircularImageView leftIcon, @NonNull ZCircularImageView rightIcon) {
        this.rootView = rootView;
        this.image = image;
        this.overlay = overlay;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

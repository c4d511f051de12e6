package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a layout holding a SeekBar next to two texts, an image and a FrameLayout. There are
 * two ConstraintLayouts: root is the outer view and container is a nested one.
 */
public final class SeekBarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;

    /**
     * The argument order is not the field order: text1 and frame come before image, and the
     * SeekBar comes last.
     */
    public SeekBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView text1, @NonNull FrameLayout frame, @NonNull ZRoundedImageView image, @NonNull ZTextView text2, @NonNull ConstraintLayout container, @NonNull SeekBar seekBar) {
        this.root = rootView;
        this.text1 = text1;
        this.frame = frame;
        this.image = image;
        this.text2 = text2;
        this.container = container;
        this.seekBar = seekBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds an icon and a label inside nested LinearLayouts.
 */
public final class IconLabelRowBinding implements ViewBinding {

    @NonNull
    public final ZRoundedImageView iconImage;
    @NonNull
    public final ZTextView labelText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout innerRow;

    /**
     * The first LinearLayout is the root and the last is the inner row. Both have the same type,
     * so their order must be kept.
     */
    public IconLabelRowBinding(@NonNull LinearLayout linearLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull LinearLayout linearLayout2) {
        this.rootLayout = linearLayout;
        this.iconImage = zRoundedImageView;
        this.labelText = zTextView;
        this.innerRow = linearLayout2;
    }

    /**
     * Returns the outer LinearLayout, not innerRow.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is a LinearLayout and which also holds a LinearLayout named labelRow.
 */
public final class IconLabelRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout labelRow;
    @NonNull
    public final ImageView labelRowIcon;
    @NonNull
    public final ZTextView labelRowTitle;

    /**
     * rootView and labelRow share a type, so their order matters even though both are
     * LinearLayouts.
     */
    public IconLabelRowBinding2(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayout labelRow,
            @NonNull final ImageView labelRowIcon,
            @NonNull final ZTextView labelRowTitle) {
        this.rootView = rootView;
        this.labelRow = labelRow;
        this.labelRowIcon = labelRowIcon;
        this.labelRowTitle = labelRowTitle;
    }

    /**
     * Returns rootView. labelRow is held separately.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

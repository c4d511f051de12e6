package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder;

/**
 * Holds a tip selection block with a title, subtitle, checkbox, tip option and footer.
 */
public final class TipSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CalvizoTextView subtitleText;

    @NonNull
    public final TipOptionViewHolder tipOption;

    @NonNull
    public final Layer layer;

    @NonNull
    public final CalvizoTextView titleText;

    @NonNull
    public final ZCheckBox checkBox;

    /**
     * The first CalvizoTextView is the title and the second is the subtitle. The first
     * ConstraintLayout is the root and the last is the footer, so the two must not be swapped.
     */
    public TipSelectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CalvizoTextView calvizoTextView, @NonNull ZCheckBox zCheckBox, @NonNull Layer layer, @NonNull CalvizoTextView calvizoTextView2, @NonNull TipOptionViewHolder tipOptionViewHolder, @NonNull ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.titleText = calvizoTextView;
        this.checkBox = zCheckBox;
        this.layer = layer;
        this.subtitleText = calvizoTextView2;
        this.tipOption = tipOptionViewHolder;
        this.footerLayout = constraintLayout2;
    }

    /**
     * Returns the first ConstraintLayout passed, not footerLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a label flanked by two icon font views. The outer and inner constraint layouts are
 * different views, so they are not interchangeable.
 */
public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZIconFontTextView leadingIcon;
    @NonNull
    public final ZIconFontTextView trailingIcon;
    @NonNull
    public final ZTextView labelText;
    @NonNull
    public final FrameLayout iconContainer;
    /**
     * The leading icon comes before the label and the trailing icon comes last, after the icon
     * container; keep this order when calling.
     */
    public IconLabelBinding(@NonNull final ConstraintLayout rootView_, @NonNull final ConstraintLayout contentLayout, @NonNull final ZIconFontTextView leadingIcon, @NonNull final ZTextView labelText, @NonNull final FrameLayout iconContainer, @NonNull final ZIconFontTextView trailingIcon) {
        this.rootView_ = rootView_;
        this.contentLayout = contentLayout;
        this.leadingIcon = leadingIcon;
        this.labelText = labelText;
        this.iconContainer = iconContainer;
        this.trailingIcon = trailingIcon;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}

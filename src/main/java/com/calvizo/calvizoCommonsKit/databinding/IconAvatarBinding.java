package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.lib.snippets.ZIconWithTextView;

/**
 * Binding for an avatar image between two icon font views, plus a combined icon-with-text view.
 * The outer and inner linear layouts are separate views.
 */
public final class IconAvatarBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootView_;
    @NonNull
    public final ZIconFontTextView leadingIcon;
    @NonNull
    public final ZIconFontTextView trailingIcon;
    @NonNull
    public final ZIconWithTextView iconTextView;
    /**
     * The leading icon, avatar and trailing icon are passed in left-to-right order. Both icons
     * share a type, so swapping them compiles but binds each to the other's slot.
     */
    public IconAvatarBinding(@NonNull final LinearLayout rootView_, @NonNull final LinearLayout contentLayout, @NonNull final ZIconFontTextView leadingIcon, @NonNull final ZRoundedImageView avatarImage, @NonNull final ZIconFontTextView trailingIcon, @NonNull final ZIconWithTextView iconTextView) {
        this.rootView_ = rootView_;
        this.contentLayout = contentLayout;
        this.leadingIcon = leadingIcon;
        this.avatarImage = avatarImage;
        this.trailingIcon = trailingIcon;
        this.iconTextView = iconTextView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}

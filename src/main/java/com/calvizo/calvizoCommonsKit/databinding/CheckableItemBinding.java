package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a checkbox with its container, an image and a title.
 */
public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final FrameLayout checkContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ZTextView titleText;

    /**
     * The trailing root parameter is not stored, and only rootView backs getRoot.
     */
    public CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull FrameLayout checkContainer, @NonNull ImageView image, @NonNull ZTextView titleText, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkContainer = checkContainer;
        this.image = image;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

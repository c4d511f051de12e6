package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType4View;

/**
 * Binding for the type 4 section header. It holds a button, an image inside a FrameLayout, and two
 * texts, and its root is the header view.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ZButton button;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final SectionHeaderType4View root;
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;

    public HeaderBinding(@NonNull SectionHeaderType4View rootView, @NonNull ZButton button, @NonNull ZRoundedImageView image, @NonNull FrameLayout frame, @NonNull ZTextView text1, @NonNull ZTextView text2) {
        this.root = rootView;
        this.button = button;
        this.image = image;
        this.frame = frame;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

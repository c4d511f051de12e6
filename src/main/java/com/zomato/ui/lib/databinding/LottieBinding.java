package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a layout with a Lottie animation shown beside a rounded image, a title and a
 * subtitle. The animation view is kept as its own field apart from the static image.
 */
public final class LottieBinding implements ViewBinding {
    @NonNull
    public final ZLottieAnimationView animation;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;

    public LottieBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull ZLottieAnimationView animation, @NonNull ZTextView title, @NonNull ZTextView subtitle) {
        this.root = rootView;
        this.image = image;
        this.animation = animation;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

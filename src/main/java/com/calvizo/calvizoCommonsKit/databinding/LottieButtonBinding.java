package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a button with an animation view and title and subtitle text views.
 */
public final class LottieButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZButton button;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final ZTextView titleText;

    /**
     * The parameter order is button, animation, title, subtitle. The two text views share a type,
     * so swapping them compiles unnoticed.
     */
    public LottieButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ZButton button, @NonNull ZLottieAnimationView animationView,@NonNull ZTextView titleText,  @NonNull ZTextView subtitleText ) {
        this.rootView = rootView;
        this.button = button;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

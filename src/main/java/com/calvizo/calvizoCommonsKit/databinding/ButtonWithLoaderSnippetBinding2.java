/*
 * Wraps an already inflated ConstraintLayout holding a ButtonWithLoaderSnippet with text, image
 * and animation views, giving typed access to them. No inflate method exists here, so callers
 * inflate the layout elsewhere and pass its root to bind. bind requires nine ids in a fixed order
 * and throws naming the first absent one. The container field is the root itself, so container and
 * rootView refer to the same view.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippet;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonWithLoaderSnippetBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZLottieAnimationView animation;

    @NonNull
    public final BShapeableImageView image;

    /**
     * Not a child: bind fills it with the root cast to ConstraintLayout, so it is the same object
     * as rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ButtonWithLoaderSnippet rightButton;

    @NonNull
    public final BShapeableImageView rightImage;

    @NonNull
    public final ZTextView rightText;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    /**
     * Stores the arguments as given without checking them; only bind ensures they are non-null.
     */
    public ButtonWithLoaderSnippetBinding2(@NonNull ConstraintLayout rootView, @NonNull ZLottieAnimationView animation, @NonNull BShapeableImageView image, @NonNull ConstraintLayout container, @NonNull ButtonWithLoaderSnippet rightButton, @NonNull BShapeableImageView rightImage, @NonNull ZTextView rightText, @NonNull ZTextView subtitle, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.animation = animation;
        this.image = image;
        this.container = container;
        this.rightButton = rightButton;
        this.rightImage = rightImage;
        this.rightText = rightText;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonWithLoaderSnippetBinding2 bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.animation;
            ZLottieAnimationView animation = (ZLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.image;
            BShapeableImageView image = (BShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // left_barrier and, below, media_container must exist for bind to succeed, but neither
            // is passed to the constructor, so the binding keeps no reference to them.
            id = R.id.left_barrier;
            Barrier leftBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (leftBarrier == null) {
                break missingId;
            }

            // This cast runs before the later lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here, after animation, image and left_barrier
            // were found, rather than reporting a missing id.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.media_container;
            FrameLayout mediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.right_button;
            ButtonWithLoaderSnippet rightButton = (ButtonWithLoaderSnippet) ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.right_image;
            BShapeableImageView rightImage = (BShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_text;
            ZTextView rightText = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ZTextView subtitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the same root is passed twice, once as
            // rootView and once as container.
            return new ButtonWithLoaderSnippetBinding2((ConstraintLayout) rootView, animation,
                    image, container, rightButton, rightImage, rightText, subtitle, title);
        }
        // id still names the lookup that returned null, and getResourceName converts it to a
        // resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

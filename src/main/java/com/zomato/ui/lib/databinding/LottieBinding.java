/*
 * Binds R.layout.lottie, a ConstraintLayout containing a ZRoundedImageView, a ZLottieAnimationView
 * and title and subtitle ZTextViews. Either inflate overload creates the layout, attaches it only
 * on request, and passes the root to bind, which finds the four children in order and throws with
 * the resource name of the first one it cannot find.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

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

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root comes back detached and without its XML layout_ attributes
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.lottie; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.lottie, parent, false);
        if (attachToParent) {
            // The root is attached before bind, so a missing child throws after parent already
            // contains the root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // Lookup order is image, animation, title, subtitle; if animation and title are both
            // absent, the message names animation.
            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.animation;
            ZLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // All four children were found; the cast requires the root to be a ConstraintLayout.
            return new LottieBinding((ConstraintLayout) rootView, image, animation, title, subtitle);
        }
        // id holds the lookup that failed, since each break comes right after its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds one row holding a left image, a right button, a title and a subtitle under a
 * ConstraintLayout. It has no inflate methods; TwoRowBinding calls bind on each of its left and
 * right container views, and bind either returns all four children or throws naming the first
 * missing id.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.R;

public final class TitleSubtitleRowBinding implements ViewBinding {
    /**
     * Field names differ from the ids: image comes from left_image and button from right_button.
     */
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final StaticTextView subtitle;
    @NonNull
    public final StaticTextView title;

    public TitleSubtitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull ZButton button, @NonNull StaticTextView subtitle, @NonNull StaticTextView title) {
        this.root = rootView;
        this.image = image;
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static TitleSubtitleRowBinding bind(@NonNull View rootView) {
        // Nested ifs replace the labelled block used elsewhere: each failure falls through to the
        // throw with id still set to the lookup that failed, e.g. right_button when the image
        // exists but the button does not.
        int id = R.id.left_image;
        ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.right_button;
            ZButton button = (ZButton) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.subtitle;
                StaticTextView subtitle = (StaticTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.title;
                    StaticTextView title = (StaticTextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The cast requires the container view passed in to be a ConstraintLayout.
                        return new TitleSubtitleRowBinding((ConstraintLayout) rootView, image, button, subtitle, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Binds R.layout.image_tag_title, a ConstraintLayout holding an image, a ZTag and title and
 * subtitle ZTextViews. Both inflate overloads end in bind, which looks up image, tag, title and
 * subtitle in that order and either returns a binding holding all four plus the root or throws
 * naming the first id not found.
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

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTagTitleBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ZTag tag;
    @NonNull
    public final ZTextView title;
    @NonNull
    public final ZTextView subtitle;

    public ImageTagTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull ZTag tag, @NonNull ZTextView title, @NonNull ZTextView subtitle) {
        this.root = rootView;
        this.image = image;
        this.tag = tag;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ImageTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its XML layout_ attributes are
        // not applied yet.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.image_tag_title; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static ImageTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_tag_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root was already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ImageTagTitleBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // Lookups run image, tag, title, subtitle; with tag and subtitle both missing, the
            // break happens at tag and the exception names it.
            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.tag;
            ZTag tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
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
            // Casting to ConstraintLayout fails if the layout's root is a different view type.
            return new ImageTagTitleBinding((ConstraintLayout) rootView, image, tag, title, subtitle);
        }
        // getResourceName turns the int id into its package:type/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

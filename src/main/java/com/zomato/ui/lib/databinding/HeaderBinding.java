/*
 * Binds R.layout.header, whose root is a SectionHeaderType4View holding a ZButton, a
 * ZRoundedImageView, a FrameLayout and two ZTextView text fields. inflate builds the layout and
 * delegates to bind; bind finds the five children in a fixed order, returns a binding only when
 * all exist, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType4View;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ZButton button;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ZRoundedImageView image;
    /**
     * Typed as the snippet view itself, so getRoot hands back the SectionHeaderType4View.
     */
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

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the caller must add getRoot to a container, and the root's
        // layout_ attributes are not applied at inflation.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.header; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout params; attaching is
        // done separately below, and only when asked.
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, it still holds the id that
            // failed. Example: if image and text2 are both absent, button is found, image fails,
            // and the message names image.
            id = R.id.button;
            ZButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.text1;
            ZTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            ZTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; the cast requires the layout root to be
            // a SectionHeaderType4View.
            return new HeaderBinding((SectionHeaderType4View) rootView, button, image, frame, text1, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

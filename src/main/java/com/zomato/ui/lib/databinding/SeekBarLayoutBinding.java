/*
 * Binds R.layout.seek_bar_layout, a ConstraintLayout root that contains two ZTextViews, a
 * FrameLayout, a ZRoundedImageView, an inner ConstraintLayout container and an Android SeekBar.
 * The inflate overloads create the layout and pass its root to bind, which finds six children in
 * order and throws with the first missing id's resource name, so a returned binding has every
 * field set.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SeekBarLayoutBinding implements ViewBinding {
    /**
     * An inner ConstraintLayout distinct from root; both share the type, so mixing them up
     * compiles but targets the wrong view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ZRoundedImageView image;
    /**
     * The platform android.widget.SeekBar found by id seek_bar.
     */
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;

    public SeekBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView text1, @NonNull FrameLayout frame, @NonNull ZRoundedImageView image, @NonNull ZTextView text2, @NonNull ConstraintLayout container, @NonNull SeekBar seekBar) {
        this.root = rootView;
        this.text1 = text1;
        this.frame = frame;
        this.image = image;
        this.text2 = text2;
        this.container = container;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the root's XML layout_ attributes are not applied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.seek_bar_layout; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params since attachToRoot is false; attaching is handled
        // below.
        View root = inflater.inflate(R.layout.seek_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarLayoutBinding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // Order: text1, frame, image, text2, container, seek_bar. If only seek_bar is missing,
            // five lookups succeed and the message names seek_bar.
            id = R.id.text1;
            ZTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text2;
            ZTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            // Both the root cast and the container lookup expect ConstraintLayout; a root of
            // another type throws ClassCastException.
            return new SeekBarLayoutBinding((ConstraintLayout) rootView, text1, frame, image, text2, container, seekBar);
        }
        // id holds the lookup that failed because each break follows its assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds R.layout.image_text_type48, whose views are inflated directly into a
 * ZV2ImageTextSnippetType48 that then acts as the root. Only the two-argument inflate exists, so
 * the parent must be that snippet view; bind then requires a ZButton, a ZRoundedImageView and two
 * ZTextViews inside it and throws naming the first one missing.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.ZV2ImageTextSnippetType48;

public final class ImageTextType48Binding implements ViewBinding {
    @NonNull
    public final ZV2ImageTextSnippetType48 root;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZTextView text1;
    @NonNull
    public final ZTextView text2;

    public ImageTextType48Binding(@NonNull ZV2ImageTextSnippetType48 rootView, @NonNull ZButton button, @NonNull ZRoundedImageView image, @NonNull ZTextView text1, @NonNull ZTextView text2) {
        this.root = rootView;
        this.button = button;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates R.layout.image_text_type48 into parent, which is the snippet view itself, and binds its views.
     */
    @NonNull
    public static ImageTextType48Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws before inflating, so a null parent never reaches the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate call attaches the inflated views to parent, which is
        // why bind is given parent rather than a returned view.
        inflater.inflate(R.layout.image_text_type48, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageTextType48Binding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // Checked in the order button, image, text1, text2; e.g. with text1 and text2 absent
            // the message names text1.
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
            // parent must be a ZV2ImageTextSnippetType48, or the cast throws ClassCastException
            // after all lookups succeed.
            return new ImageTextType48Binding((ZV2ImageTextSnippetType48) rootView, button, image, text1, text2);
        }
        // Reached through break only; id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

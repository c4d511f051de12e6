/*
 * Binds R.layout.image_text_type2, whose root is a ZImageTextSnippetType2 with a CardView image
 * container, a ZRoundedImageView and a ZTextView. inflate creates and optionally attaches the
 * layout, then bind checks that all three children exist in order before building the binding,
 * throwing with the first missing id otherwise.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zomato.ui.lib.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ZImageTextSnippetType2;

public final class ImageTextType2Binding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZImageTextSnippetType2 root;
    @NonNull
    public final ZTextView text;

    public ImageTextType2Binding(@NonNull ZImageTextSnippetType2 rootView, @NonNull CardView imageContainer, @NonNull ZRoundedImageView image, @NonNull ZTextView text) {
        this.root = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the snippet view typed as View, as ViewBinding requires.
        return this.root;
    }

    @NonNull
    public static ImageTextType2Binding inflate(@NonNull LayoutInflater inflater) {
        // The detached root returned here still needs adding to a container by the caller.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.image_text_type2; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static ImageTextType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here because attachToRoot is false.
        View root = inflater.inflate(R.layout.image_text_type2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextType2Binding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // image_container is looked up first, so when it is absent the exception names it even
            // if image and text are present too.
            id = R.id.image_container;
            CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            ZTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root must be a ZImageTextSnippetType2 or this cast throws ClassCastException.
            return new ImageTextType2Binding((ZImageTextSnippetType2) rootView, imageContainer, image, text);
        }
        // Only reached by a break, when id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

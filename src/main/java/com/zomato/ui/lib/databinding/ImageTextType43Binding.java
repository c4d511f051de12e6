/*
 * Binds R.layout.image_text_type43, a ZV2ImageTextSnippetType43 root holding a primary and a
 * secondary ZRoundedImageView, a FrameLayout container and StaticTextView title and subtitle.
 * Views come either from inflate, which creates the layout and then binds it, or from bind on an
 * existing root, which requires all five children and reports the first missing one by resource
 * name.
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

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43;

public final class ImageTextType43Binding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZV2ImageTextSnippetType43 root;
    /**
     * Bound from the id secondary_image.
     */
    @NonNull
    public final ZRoundedImageView secondaryImage;
    @NonNull
    public final StaticTextView subtitle;
    @NonNull
    public final StaticTextView title;

    public ImageTextType43Binding(@NonNull ZV2ImageTextSnippetType43 rootView, @NonNull ZRoundedImageView image, @NonNull FrameLayout container, @NonNull StaticTextView title, @NonNull StaticTextView subtitle, @NonNull ZRoundedImageView secondaryImage) {
        this.root = rootView;
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.secondaryImage = secondaryImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ImageTextType43Binding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; XML layout_ attributes of the root are not applied until it is
        // added to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.image_text_type43; the root is added to parent only when attachToParent is true.
     */
    @NonNull
    public static ImageTextType43Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params matching that
        // parent's type.
        View root = inflater.inflate(R.layout.image_text_type43, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, the root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextType43Binding bind(@NonNull View rootView) {
        // Each view is looked up in turn; the first one missing names its id in the exception.
        int id;
        missingId: {
            // Order of checks: image, container, title, subtitle, secondary_image. If only
            // secondary_image is missing, all four earlier views are found and the message names
            // secondary_image.
            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.title;
            StaticTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            StaticTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.secondary_image;
            ZRoundedImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }
            // Argument order here matches the constructor's image, container, title, subtitle,
            // secondaryImage, not the field declaration order.
            return new ImageTextType43Binding((ZV2ImageTextSnippetType43) rootView, image, container, title, subtitle, secondaryImage);
        }
        // id still holds the failed lookup's value because every break follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
